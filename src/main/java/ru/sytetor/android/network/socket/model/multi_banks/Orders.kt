/*
 * Wraps the list of socket orders found under the orders key.
 */
package ru.sytetor.android.network.socket.model.multi_banks

data class Orders(
    val orders: List<OrderSocket>
)
