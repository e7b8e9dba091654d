/*
 * Ping message with a Long payload and a type string.
 */
package ru.sytetor.android.network.socket.model.ping

data class PingSocketModel(
    val message: Long,
    val type: String
)
