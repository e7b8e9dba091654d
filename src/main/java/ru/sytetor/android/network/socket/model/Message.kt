/*
 * Carries a nullable status, sub-status and zone from a socket message.
 */
package ru.sytetor.android.network.socket.model

data class Message(
    val status: String?,
    val sub_status: String?,

    val zone:String?
)
