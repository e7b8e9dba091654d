/*
 * Gives Moxy a new PickCountryViewState to serve as the view state for
 * PickCountryFragmentPresenter, through which its listener's showCountries calls reach the
 * attached views.
 */
package ru.sytetor.android.presentation.country;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.PickCountryViewState;

public class PickCountryFragmentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PickCountryViewState();
    }
}
