/*
 * Supplies Moxy with the view state object for SaySubscriptionPresenter. It returns a new
 * SaySubscriptionViewState on each getViewState call.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.dialog;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.SaySubscriptionViewState;

public class SaySubscriptionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SaySubscriptionViewState();
    }
}
