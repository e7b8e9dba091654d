/*
 * Declares Retrofit endpoints for phone and email authentication. Each takes a request object as
 * the body and returns an RxJava Single of the parsed response. The HTTP call runs only when that
 * Single is subscribed.
 */
package ru.sytetor.android.network.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import ru.sytetor.android.network.request.CodeRequest
import ru.sytetor.android.network.request.EmailRequest
import ru.sytetor.android.network.request.RecoveryPhonePasswordRequest
import ru.sytetor.android.network.request.RegistrationPhoneRequest
import ru.sytetor.android.network.request.SingInCodeRequest
import ru.sytetor.android.network.request.auth.AuthUserByPhoneRequest
import ru.sytetor.android.network.request.password.PasswordRequest
import ru.sytetor.android.network.response.UserResponse
import ru.sytetor.android.network.response.registration.RegistrationResponse

interface AuthApiServiceICharge {

    @POST("auth")
    fun createUserPhone(@Body request:RegistrationPhoneRequest)
    : Single<RegistrationResponse>

    /**
     * A leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. Paths without it, such as auth, are appended to the base URL.
     */
    @POST("/auth/reset_pass")
    fun resetPhonePassword(@Body request: AuthUserByPhoneRequest)
    : Single<UserResponse>

    @PATCH("/auth/password")
    fun confirmPasswordPhone(@Body request:RecoveryPhonePasswordRequest)
    : Single<UserResponse>

    @POST("/auth/verify_code")
    fun confirmSignIn(@Body request: CodeRequest)
    : Single<UserResponse>

    /**
     * This shares the auth/sign_in path with signIn; only the body type differs.
     */
    @POST("auth/sign_in")
    fun signInCode(@Body request: SingInCodeRequest)
    : Single<UserResponse>

    @POST("auth/sign_in")
    fun signIn(@Body request: EmailRequest)
    : Single<UserResponse>

    @PATCH("auth/password")
    fun changePassword(@Body request: PasswordRequest)
    : Single<UserResponse>
}
