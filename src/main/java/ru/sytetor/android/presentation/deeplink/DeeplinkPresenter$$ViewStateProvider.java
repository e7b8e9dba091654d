/*
 * Gives Moxy a new DeepLinkViewState object each time it asks for this presenter's view state.
 */
package ru.sytetor.android.presentation.deeplink;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.DeepLinkViewState;

public class DeeplinkPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DeepLinkViewState();
    }
}
