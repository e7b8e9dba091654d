/*
 * Lets Moxy create the presenter's view state, returning a new ReviewSubscriptionViewState on
 * every call.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.review;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.ReviewSubscriptionViewState;

public class ReviewSubscriptionPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ReviewSubscriptionViewState();
    }
}
