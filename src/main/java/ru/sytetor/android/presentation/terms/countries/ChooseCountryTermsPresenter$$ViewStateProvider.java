/*
 * Gives Moxy a CountriesViewState, the object that records ChooseCountryView commands and replays
 * them for ChooseCountryTermsPresenter.
 */
package ru.sytetor.android.presentation.terms.countries;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.CountriesViewState;

public class ChooseCountryTermsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CountriesViewState();
    }
}
