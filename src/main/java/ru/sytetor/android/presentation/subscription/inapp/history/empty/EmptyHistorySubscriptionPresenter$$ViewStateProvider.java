/*
 * Gives Moxy the view state for the empty-history presenter by creating a new
 * EmptyHistoryViewState on each request.
 */
package ru.sytetor.android.presentation.subscription.inapp.history.empty;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.EmptyHistoryViewState;

public class EmptyHistorySubscriptionPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override public MvpViewState<? extends MvpView> getViewState() {
        return new EmptyHistoryViewState();
    }
}
