/*
 * Gives Moxy a new PartnersSubscriptionViewState, which queues commands for the partners
 * subscription screen and replays them to attached views.
 */
package ru.sytetor.android.presentation.subscription.partners.all;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.PartnersSubscriptionViewState;

public class PartnersSubscriptionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PartnersSubscriptionViewState();
    }
}
