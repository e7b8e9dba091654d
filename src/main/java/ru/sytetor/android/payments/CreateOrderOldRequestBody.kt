/*
 * Request body that nests an OrderOld under a single data property.
 */
package ru.sytetor.android.payments

internal data class CreateOrderOldRequestBody(val data: OrderOld)
