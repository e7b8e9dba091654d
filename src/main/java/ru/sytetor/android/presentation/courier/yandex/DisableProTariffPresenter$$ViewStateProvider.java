/*
 * Gives Moxy a new DisableProTariffViewState object each time it asks for this presenter's view
 * state.
 */
package ru.sytetor.android.presentation.courier.yandex;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.DisableProTariffViewState;

public class DisableProTariffPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DisableProTariffViewState();
    }
}
