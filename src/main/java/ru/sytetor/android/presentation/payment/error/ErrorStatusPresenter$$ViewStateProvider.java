/*
 * Supplies Moxy with a new ErrorStatusViewState on each call, and that state records commands for
 * the error status presenter's view.
 */
package ru.sytetor.android.presentation.payment.error;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.ErrorStatusViewState;

public class ErrorStatusPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ErrorStatusViewState();
    }
}
