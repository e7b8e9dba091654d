/*
 * Hands Moxy a new CountryCardViewState, as PickCountryDialogPresenter's view state, on every
 * getViewState call.
 */
package ru.sytetor.android.presentation.country.card;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.CountryCardViewState;

public class PickCountryDialogPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CountryCardViewState();
    }
}
