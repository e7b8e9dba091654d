/*
 * Wraps a single Data payload that may be null, so readers must check it.
 */
package ru.sytetor.android.network.socket.model

data class MessageX(
    val data: Data?
)
