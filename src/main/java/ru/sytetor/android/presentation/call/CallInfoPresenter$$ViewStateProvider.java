/*
 * Gives Moxy a new CallViewState whenever CallInfoPresenter needs its view state.
 */
package ru.sytetor.android.presentation.call;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.CallViewState;

public class CallInfoPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CallViewState();
    }
}
