/*
 * Pairs a location's numeric id and type string with its attributes.
 */
package ru.sytetor.android.network.response.location.id

data class Data(
    val attributes: Attributes,
    val id: Int,
    val type: String,
)
