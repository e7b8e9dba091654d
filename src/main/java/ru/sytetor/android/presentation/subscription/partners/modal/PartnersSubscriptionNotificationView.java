/*
 * Notification dialog contract: @AddToEndSingle keeps only the latest notification for replay to a
 * reattached view, while close is @Skip and not replayed.
 */
package ru.sytetor.android.presentation.subscription.partners.modal;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;

public interface PartnersSubscriptionNotificationView extends ApiErrorView {

    @AddToEndSingle
    void showNotification(DataNotification dataNotification);

    @Skip
    void close();
}
