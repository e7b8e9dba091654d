/*
 * Screen contract for the subscription list; @Skip means shown data is delivered once and not
 * replayed to a reattached view.
 */
package ru.sytetor.android.presentation.subscription.partners.all;

import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.PartnersSubscriptionData;
import unnamed.ProgressView;

public interface PartnersSubscriptionView extends ApiErrorView, ProgressView {

    @Skip
    void showSubscriptions(PartnersSubscriptionData data);
}
