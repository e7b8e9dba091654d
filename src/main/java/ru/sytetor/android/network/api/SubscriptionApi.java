/*
 * Retrofit endpoints for in-app subscriptions. They list offers, read the user's subscription and
 * its transaction history, and activate, change, repay or delete it. Legacy paths answer with
 * UserSubscribeResponse, while api/v2 paths answer with V2 types.
 */
package ru.sytetor.android.network.api;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import ru.sytetor.android.network.request.subscirbe.SubscribeRequest;
import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponse;
import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponseListV2;
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponse;
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponseV2;
import ru.sytetor.android.network.response.subscriptions.inapp.activation.ActivationSubscribeSuccess;
import ru.sytetor.android.network.response.subscriptions.inapp.history.HistorySubscriptionResponse;

public interface SubscriptionApi {

    /**
     * A null variant leaves the subscription_variant query parameter out of the URL.
     */
    @GET("subscriptions")
    Single<SubscriptionsResponse> getSubscriptions(
        @Query("subscription_variant") String subscriptionVariant
    );

    @GET("api/v2/subscriptions")
    Object getSubscription(
        Continuation<? super SubscriptionsResponseListV2> continuation
    );

    @GET("user_subscription")
    Single<UserSubscribeResponse> getUserSubscribe();

    @GET("subscription_transactions")
    Single<HistorySubscriptionResponse> getUserSubscriptionTransactions();

    /**
     * Repayment exists in legacy and v2 forms with different response types; neither sends a body.
     */
    @POST("repay_subscription")
    Single<UserSubscribeResponse> repaySubscription();

    @POST("api/v2/subscriptions/repay")
    Single<UserSubscribeResponseV2> repaySubscriptionV2();

    /**
     * POST creates and PUT changes the user subscription, both with the same SubscribeRequest
     * body.
     */
    @POST("user_subscription")
    Single<UserSubscribeResponse> activateSubscribe(
        @Body SubscribeRequest subscriptionRequest
    );

    @PUT("user_subscription")
    Single<UserSubscribeResponse> changeSubscription(
        @Body SubscribeRequest subscriptionRequest
    );

    @HTTP(method = "DELETE", path = "user_subscription", hasBody = true)
    Single<ActivationSubscribeSuccess> deleteSubscription(
        @Body SubscribeRequest subscriptionRequest
    );

    @POST("api/v2/subscriptions")
    Single<UserSubscribeResponseV2> activateSubscriptions(
        @Body SubscribeRequest subscriptionRequest
    );

}
