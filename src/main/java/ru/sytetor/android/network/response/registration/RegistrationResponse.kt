/*
 * Registration reply with status and entity data, where the token may be null.
 */
package ru.sytetor.android.network.response.registration

data class RegistrationResponse(
        val data: Data,
        val status: String,
        val token: String?
)
