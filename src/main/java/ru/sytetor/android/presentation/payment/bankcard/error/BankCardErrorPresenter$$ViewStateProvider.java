/*
 * Supplies Moxy with the view state for the bank card error presenter, building a new
 * BankCardErrorViewState on each call.
 */
package ru.sytetor.android.presentation.payment.bankcard.error;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.BankCardErrorViewState;

public class BankCardErrorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BankCardErrorViewState();
    }
}
