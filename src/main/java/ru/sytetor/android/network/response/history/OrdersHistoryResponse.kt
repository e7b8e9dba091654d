/*
 * Order history payload: a list of orders plus an optional cursor string.
 */
package ru.sytetor.android.network.response.history

data class OrdersHistoryResponse(
    val cursor: String?,
    val orders: List<Order>
)
