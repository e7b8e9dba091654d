/*
 * Retrofit endpoints for phone-based sign-in. The login call answers with a LoginResponse, while
 * code confirmation and messenger-token confirmation both answer with a ConfirmResponse. Every
 * call carries a signature header and a Locale header that the caller supplies.
 */
package ru.sytetor.android.network.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import ru.sytetor.android.network.request.CodeRequest;
import ru.sytetor.android.network.request.auth.ConfirmTokenRequest;
import ru.sytetor.android.network.request.login.LoginRequest;
import ru.sytetor.android.network.response.login.ConfirmResponse;
import ru.sytetor.android.network.response.login.LoginResponse;

public interface AuthApiService {

    @POST("auth/api/v3/login")
    Single<LoginResponse> login(
        @Header("signature") String hash,
        @Header("Locale") String language,
        @Body LoginRequest loginRequest
    );

    @POST("auth/api/v3/confirm")
    Single<ConfirmResponse> confirmLogin(
        @Header("signature") String hash,
        @Header("Locale") String language,
        @Body CodeRequest confirmRequest
    );

    /**
     * The Content-Type header is set explicitly on this call, alongside the JSON body.
     */
    @POST("auth/api/v3/messengers/confirm")
    @Headers("Content-Type: application/json")
    Single<ConfirmResponse> confirmMessengersSignIn(
        @Header("signature") String hash,
        @Header("Locale") String language,
        @Body ConfirmTokenRequest confirmRequest
    );

}
