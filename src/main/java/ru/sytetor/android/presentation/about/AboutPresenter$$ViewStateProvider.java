/*
 * Supplies a new AboutViewState on every getViewState call, for use as AboutPresenter's Moxy view
 * state.
 */
package ru.sytetor.android.presentation.about;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.AboutViewState;

public class AboutPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AboutViewState();
    }
}
