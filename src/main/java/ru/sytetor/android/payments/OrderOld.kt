/*
 * Holds the order attributes that CreateOrderOldRequestBody nests under its data property.
 */
package ru.sytetor.android.payments

internal data class OrderOld(
    val attributes: OrderOldAttributes
)
