/*
 * Retrofit calls for subscription availability: a v3 suspend call sized to the screen, a v2 Single
 * without parameters, and a streamed file download by URL.
 */
package ru.sytetor.android.network.api;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import ru.sytetor.android.network.response.banner.SubscriptionBannerResponse;
import ru.sytetor.android.network.response.subscriptions.availability.SubscriptionAvailabilityResponse;

public interface SubscriptionBannerApiService {

    /**
     * Height is a boxed Double, so a null height drops that query parameter, while the primitive
     * width is always sent.
     */
    @GET("api/v3/subscription_availability")
    Object getSubscriptionBanner(
        @Query("height") Double displayHeight,
        @Query("width") double displayWidth,
        Continuation<? super SubscriptionBannerResponse> continuation
    );

    @GET("api/v2/subscription_availability")
    Single<SubscriptionAvailabilityResponse> getSubscriptionAvailability();

    @Streaming
    @GET
    Object downloadFile(
        @Url String fileUrl,
        Continuation<? super ResponseBody> continuation
    );

}
