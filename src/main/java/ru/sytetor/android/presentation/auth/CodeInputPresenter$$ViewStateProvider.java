/*
 * Supplies Moxy with a fresh CodeInputViewState on each call, to serve as the presenter's
 * view-state proxy.
 */
package ru.sytetor.android.presentation.auth;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.CodeInputViewState;

public class CodeInputPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new CodeInputViewState();
    }
}
