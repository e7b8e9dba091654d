/*
 * Gson maps the hyphenated JSON keys onto these token fields through SerializedName.
 */
package ru.sytetor.android.network.response.token

import com.google.gson.annotations.SerializedName

/**
 * Both expiry values are kept as unparsed strings.
 */
data class Data(
    @SerializedName("access-token")
    val accessToken: String,
    @SerializedName("expiry")
    val expiryToken: String,
    @SerializedName("refresh-expiry")
    val refreshExpiry: String,
    @SerializedName("refresh-token")
    val refreshToken: String,
)
