/*
 * Same shape as the other OrderLast, but message holds an Orders value.
 */
package ru.sytetor.android.network.socket.model.multi_banks

data class OrderLast(
    val identifier: String,
    val message: Orders,
)
