package ru.sytetor.android.network.response.registration

import unnamed.JsonKey

/**
 * JsonKey maps the hyphenated JSON names; expiry arrives as an Int but refreshExpiry as a String.
 */
data class BotRegistrationResponse(
    @field:JsonKey("access-token")
    val accessToken: String,
    val client: String,
    val data: Data,
    val expiry: Int,
    @field:JsonKey("refresh-expiry")
    val refreshExpiry: String,
    @field:JsonKey("refresh-token")
    val refreshToken: String,
    val status: String,
    @field:JsonKey("token-type")
    val tokenType: String,
    val uid: String
)
