/*
 * Supplies Moxy with the view state for the power bank presenter, creating a new
 * TakePowerBankViewState on each request.
 */
package ru.sytetor.android.presentation.payment.takebank;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.TakePowerBankViewState;

public class TakePowerBankPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TakePowerBankViewState();
    }

}
