/*
 * Supplies Moxy with the view state for PartnersListPresenter; each call creates a new
 * PartnersViewState instance.
 */
package ru.sytetor.android.presentation.partners;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.PartnersViewState;

public class PartnersListPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PartnersViewState();
  }
}
