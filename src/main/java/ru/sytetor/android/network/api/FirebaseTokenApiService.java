/*
 * Uploads a push token as a PushTokenRequest body to users/push_token and returns a
 * SuccessResponse through an RxJava Single.
 */
package ru.sytetor.android.network.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.sytetor.android.network.request.PushTokenRequest;
import ru.sytetor.android.network.response.SuccessResponse;

public interface FirebaseTokenApiService {

    @POST("users/push_token")
    Single<SuccessResponse> sendPushToken(
        @Body PushTokenRequest pushTokenRequest
    );

}
