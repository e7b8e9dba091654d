/*
 * Pairs an Attributes value with its string id and type.
 */
package ru.sytetor.android.network.response

data class DataX(
    val attributes: Attributes,
    val id: String,
    val type: String
)
