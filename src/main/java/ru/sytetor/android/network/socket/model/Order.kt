/*
 * Pairs a string identifier with a non-null Message payload.
 */
package ru.sytetor.android.network.socket.model

data class Order(
    val identifier: String,
    val message: Message
)
