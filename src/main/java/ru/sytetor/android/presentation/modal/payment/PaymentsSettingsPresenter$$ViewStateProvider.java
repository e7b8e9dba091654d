package ru.sytetor.android.presentation.modal.payment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.PaymentViewStateDispatcher;

/**
 * Each call creates a fresh view state for this presenter.
 */
public class PaymentsSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PaymentViewStateDispatcher();
    }
}
