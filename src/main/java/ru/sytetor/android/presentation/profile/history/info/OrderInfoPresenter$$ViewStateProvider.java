/*
 * Gives Moxy the view state for OrderInfoPresenter; each call returns a new HistoryInfoViewState,
 * which holds OrderInfoView commands for replay.
 */
package ru.sytetor.android.presentation.profile.history.info;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.HistoryInfoViewState;

public class OrderInfoPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new HistoryInfoViewState();
    }
}
