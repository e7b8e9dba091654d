/*
 * Gives Moxy the view state for PlansInfoPresenter; each getViewState call builds a new
 * PlansInfoViewState.
 */
package ru.sytetor.android.presentation.powerbank.plans;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.PlansInfoViewState;

public class PlansInfoPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PlansInfoViewState();
  }
}
