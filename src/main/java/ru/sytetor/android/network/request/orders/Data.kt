/*
 * Wraps order attributes in the data envelope used by OrdersRequest.
 */
package ru.sytetor.android.network.request.orders

data class Data(val attributes: Attributes)
