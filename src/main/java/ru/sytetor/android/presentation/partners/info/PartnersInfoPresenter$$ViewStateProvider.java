/*
 * Supplies Moxy with the view state for PartnersInfoPresenter; each call creates a new
 * PartnerInfoViewState instance.
 */
package ru.sytetor.android.presentation.partners.info;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.PartnerInfoViewState;

public class PartnersInfoPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PartnerInfoViewState();
  }
}
