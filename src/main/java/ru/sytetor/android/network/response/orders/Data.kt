/*
 * Pairs one order's attributes with its numeric id and type string.
 */
package ru.sytetor.android.network.response.orders

data class Data(
    val attributes: Attributes,
    val id: Int,
    val type: String
)
