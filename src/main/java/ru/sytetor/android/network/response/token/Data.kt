package ru.sytetor.android.network.response.token

import unnamed.JsonName

/**
 * Both expiry values stay raw strings; nothing here parses or compares them.
 */
data class Data(
    @JsonName("access-token")
    val accessToken: String,
    @JsonName("expiry")
    val expiryToken: String,
    @JsonName("refresh-expiry")
    val refreshExpiry: String,
    @JsonName("refresh-token")
    val refreshToken: String,
)
