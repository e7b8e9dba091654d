/*
 * Gives Moxy a new BonusEditViewState on every call, for recording and replaying commands to
 * BonusEditPresenter's views.
 */
package ru.sytetor.android.presentation.bonus.edit;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.BonusEditViewState;

public class BonusEditPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BonusEditViewState();
    }
}
