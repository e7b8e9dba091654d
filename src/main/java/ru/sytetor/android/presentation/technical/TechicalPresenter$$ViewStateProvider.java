/*
 * Moxy view state provider for the technical presenter; each call returns a new
 * TechnicalViewState.
 */
package ru.sytetor.android.presentation.technical;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.TechnicalViewState;

public class TechicalPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TechnicalViewState();
    }

}
