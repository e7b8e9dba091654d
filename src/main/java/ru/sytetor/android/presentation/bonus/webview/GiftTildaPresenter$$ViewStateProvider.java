/*
 * Supplies Moxy with a fresh GiftTildaViewState each time a view state is requested for
 * GiftTildaPresenter.
 */
package ru.sytetor.android.presentation.bonus.webview;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.GiftTildaViewState;

public class GiftTildaPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GiftTildaViewState();
    }
}
