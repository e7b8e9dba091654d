/*
 * Pairs an order's numeric id and type with its attributes record.
 */
package ru.sytetor.android.payments

data class OrderV1(
    val attributes: OrderV1Attributes,
    val id: Int,
    val type: String
)
