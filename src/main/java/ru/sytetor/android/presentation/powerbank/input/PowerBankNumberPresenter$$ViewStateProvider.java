package ru.sytetor.android.presentation.powerbank.input;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.PowerBankNumberViewState;

/**
 * Moxy calls this to build the view state for PowerBankNumberPresenter. Each call returns a new
 * instance.
 */
public class PowerBankNumberPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PowerBankNumberViewState();
    }
}
