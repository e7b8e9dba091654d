/*
 * Supplies Moxy with a new BankCardProgressViewState on each call, and that state records commands
 * for the progress presenter's view.
 */
package ru.sytetor.android.presentation.payment.bankcard.progress;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.BankCardProgressViewState;

public class BankCardProgressPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BankCardProgressViewState();
    }
}
