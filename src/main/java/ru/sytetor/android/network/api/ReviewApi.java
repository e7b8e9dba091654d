/*
 * Sends a review, or a review subscription, as a POST body to its own fixed path. Each returns a
 * SubscribeResponse through an RxJava Single.
 */
package ru.sytetor.android.network.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.sytetor.android.network.request.ReviewRequest;
import ru.sytetor.android.network.request.ReviewSubscriptionRequest;
import ru.sytetor.android.network.response.SubscribeResponse;

public interface ReviewApi {

    @POST("fhgkd0c55jwjjyngwnfflff9f94gc4yr")
    Single<SubscribeResponse> sendReview(
        @Body ReviewRequest reviewRequest
    );

    @POST("a4s9py3rk9tnt7m339gwkkj9cf7hu8c5")
    Single<SubscribeResponse> sendReviewSubscription(
        @Body ReviewSubscriptionRequest reviewRequest
    );

}
