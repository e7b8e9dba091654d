/*
 * Holds a bot registration reply with access and refresh tokens and the registered entity. Gson
 * fills the fields from JSON.
 */
package ru.sytetor.android.network.response.registration

import com.google.gson.annotations.SerializedName

/**
 * Hyphenated JSON keys reach the camelCase properties through field-targeted SerializedName.
 */
data class BotRegistrationResponse(
    @field:SerializedName("access-token")
    val accessToken: String,
    val client: String,
    val data: Data,
    val expiry: Int,
    @field:SerializedName("refresh-expiry")
    val refreshExpiry: String,
    @field:SerializedName("refresh-token")
    val refreshToken: String,
    val status: String,
    @field:SerializedName("token-type")
    val tokenType: String,
    val uid: String
)
