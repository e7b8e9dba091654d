package ru.sytetor.android.presentation.webview_payment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Moxy asks this provider for the view state of each WebviewPaymentPresenter. */
public class WebviewPaymentPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new WebViewPaymentViewState();
    }
}
