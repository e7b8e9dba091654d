package ru.sytetor.android.presentation.webview_payment;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.ScreenView;
import unnamed.qx2;

public interface WebViewPaymentView extends ApiErrorView, ScreenView {

    /**
     * Helpers that pass this view to ApiErrorView.DefaultImpls; only resultCode goes through qx2.f
     * first.
     */
    final class WebViewPaymentViewDefaults {

        @Skip
        public static void showError(WebViewPaymentView webViewPaymentView, String error) {
            ApiErrorView.DefaultImpls.showError(webViewPaymentView, error);
        }

        @AddToEndSingle
        public static void showErrorWithCode(WebViewPaymentView webViewPaymentView, String error, Integer code, String resultCode) {
            qx2.f(resultCode, "resultCode");
            ApiErrorView.DefaultImpls.showErrorWithCode(webViewPaymentView, error, code, resultCode);
        }
    }

    /**
     * The view state keeps only the latest openPayment call and replays it when a view reattaches.
     */
    @AddToEndSingle
    void openPayment();
}
