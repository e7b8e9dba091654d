/*
 * Gives Moxy the view state for the history presenter by creating a new
 * SubscriptionHistoryViewState each time one is requested.
 */
package ru.sytetor.android.presentation.subscription.inapp.history;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.SubscriptionHistoryViewState;

public class HistorySubscriptionPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override public MvpViewState<? extends MvpView> getViewState() {
        return new SubscriptionHistoryViewState();
    }
}
