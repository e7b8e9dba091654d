/*
 * Carries a success flag with a message text for a recovery reply.
 */
package ru.sytetor.android.network.response

data class RecoveryPasswordResponse(
    val message: String,
    val success: Boolean
)
