/*
 * Exchanges a refresh token for a new ConfirmResponse, sending the same signature and Locale
 * headers as the sign-in calls.
 */
package ru.sytetor.android.network.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import ru.sytetor.android.network.request.login.RefreshTokenRequest;
import ru.sytetor.android.network.response.login.ConfirmResponse;

public interface TokenApi {

    @POST("auth/api/v3/refresh")
    Single<ConfirmResponse> refreshToken(
        @Header("signature") String hash,
        @Header("Locale") String language,
        @Body RefreshTokenRequest refreshTokenRequest
    );

}
