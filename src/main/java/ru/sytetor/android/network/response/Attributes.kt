/*
 * Immutable triple of data, name and title strings from a response.
 */
package ru.sytetor.android.network.response

data class Attributes(
    val data: String,
    val name: String,
    val title: String
)
