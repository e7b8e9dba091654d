/*
 * Moxy builds ConfirmationAuthPresenter's view state from this, getting a new imported
 * ConfirmationViewState on every call.
 */
package ru.sytetor.android.presentation.registration.confirmation;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.ConfirmationViewState;

public class ConfirmationAuthPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConfirmationViewState();
    }
}
