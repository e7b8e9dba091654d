/*
 * Gives Moxy the view state for WebViewPresenter, building a new WebViewViewState instance on each
 * call instead of reusing one.
 */
package ru.sytetor.android.presentation.webview;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.WebViewViewState;

public class WebViewPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new WebViewViewState();
    }
}
