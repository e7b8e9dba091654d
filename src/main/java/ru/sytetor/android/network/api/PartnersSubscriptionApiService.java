/*
 * Two read-only partner subscription calls: the plural path lists active subscriptions and the
 * singular path returns the current one.
 */
package ru.sytetor.android.network.api;

import io.reactivex.Single;

import retrofit2.http.GET;

import ru.sytetor.android.network.response.subscriptions.partners.ActivePartnersSubscriptions;
import ru.sytetor.android.network.response.subscriptions.partners.CurrentUsersPartnersSubscription;

public interface PartnersSubscriptionApiService {

    @GET("partner_subscriptions")
    Single<ActivePartnersSubscriptions> requestUsersSubscriptions();

    @GET("partner_subscription")
    Single<CurrentUsersPartnersSubscription> requestCurrentSubscription();

}
