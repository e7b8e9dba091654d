/*
 * Gives Moxy the view state for PowerbankRecheckNumberBottomSheetPresenter; each call returns a
 * new RecheckViewState.
 */
package ru.sytetor.android.presentation.powerbank.validation.recheck;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.RecheckViewState;

public class PowerbankRecheckNumberBottomSheetPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new RecheckViewState();
  }
}
