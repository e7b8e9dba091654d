/*
 * Supplies Moxy with a new PaymentErrorViewState on each call, and that state serves as the failed
 * payment presenter's view state.
 */
package ru.sytetor.android.presentation.payment.error;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.PaymentErrorViewState;

public class FailedPaymentPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PaymentErrorViewState();
    }
}
