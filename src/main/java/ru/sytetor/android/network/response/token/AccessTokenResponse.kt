/*
 * Wraps the token payload, which sits under a top-level "data" key.
 */
package ru.sytetor.android.network.response.token

data class AccessTokenResponse(
    val data: Data
)
