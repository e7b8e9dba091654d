/*
 * One card resource: its id, type string and nested Attributes object.
 */
package ru.sytetor.android.network.response.card

data class Data(
    val attributes: Attributes,
    val id: String,
    val type: String,
)
