/*
 * Gives Moxy a new SubscriptionPaymentViewState each time it needs the view state for
 * ActiveSubscriptionPresenter, which carries the InjectViewState annotation.
 */
package ru.sytetor.android.presentation.subscription.inapp.changes;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.SubscriptionPaymentViewState;

public class ActiveSubscriptionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SubscriptionPaymentViewState();
    }
}
