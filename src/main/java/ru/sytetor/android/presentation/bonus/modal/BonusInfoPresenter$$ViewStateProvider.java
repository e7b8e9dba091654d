/*
 * Supplies Moxy with a new BonusInfoViewState, the view-state object that records commands for
 * BonusInfoPresenter and replays them to its attached views.
 */
package ru.sytetor.android.presentation.bonus.modal;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.BonusInfoViewState;

public class BonusInfoPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BonusInfoViewState();
    }
}
