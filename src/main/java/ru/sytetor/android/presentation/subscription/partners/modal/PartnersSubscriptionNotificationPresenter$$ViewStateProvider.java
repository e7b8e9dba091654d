/*
 * Gives Moxy a new PartnersSubscriptionNotificationViewState, which queues commands for the
 * partners subscription notification and replays them to attached views.
 */
package ru.sytetor.android.presentation.subscription.partners.modal;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.PartnersSubscriptionNotificationViewState;

public class PartnersSubscriptionNotificationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PartnersSubscriptionNotificationViewState();
    }
}
