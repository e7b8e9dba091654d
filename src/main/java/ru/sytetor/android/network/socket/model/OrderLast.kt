/*
 * Like Order, but its message is a MessageX whose data may be null.
 */
package ru.sytetor.android.network.socket.model

data class OrderLast(
    val identifier: String,
    val message: MessageX
)
