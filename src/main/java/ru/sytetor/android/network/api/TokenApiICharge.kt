/*
 * Requests a new access token with a GET whose client, uid and refresh token travel as request
 * headers rather than in a body.
 */
package ru.sytetor.android.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import ru.sytetor.android.network.response.token.AccessTokenResponse

interface TokenApiICharge {
    @GET("auth/refresh_token")
    fun requestAccessToken(
        @Header("client")
        client : String,
        @Header("uid")
        uid : String,
        @Header("refresh-token")
        refreshToken : String
    ) : Single<AccessTokenResponse>
}
