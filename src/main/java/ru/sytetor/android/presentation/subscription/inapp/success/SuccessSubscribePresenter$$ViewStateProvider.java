/*
 * Supplies a new SuccessSubscribeViewState on each request; the double cast only widens its type
 * to an MvpViewState of MvpView.
 */
package ru.sytetor.android.presentation.subscription.inapp.success;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.SuccessSubscribeViewState;

public class SuccessSubscribePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override public MvpViewState<? extends MvpView> getViewState() {
        return (MvpViewState<? extends MvpView>) (MvpViewState) new SuccessSubscribeViewState();
    }
}
