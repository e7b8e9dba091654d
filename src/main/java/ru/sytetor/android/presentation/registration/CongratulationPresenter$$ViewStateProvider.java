/*
 * Gives Moxy the view state for CongratulationPresenter; each call returns a new
 * CongratulationViewState, which holds CongratulationView commands for replay.
 */
package ru.sytetor.android.presentation.registration;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.CongratulationViewState;

public class CongratulationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new CongratulationViewState();
    }
}
