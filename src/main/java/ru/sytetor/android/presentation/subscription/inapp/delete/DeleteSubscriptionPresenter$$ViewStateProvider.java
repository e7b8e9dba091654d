/*
 * Supplies Moxy with the view state object for DeleteSubscriptionPresenter. It returns a new
 * DeleteSubscriptionViewState on each getViewState call.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.DeleteSubscriptionViewState;

public class DeleteSubscriptionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DeleteSubscriptionViewState();
    }
}
