/*
 * View contract for a payment web-view screen: its error helpers match WebViewView's, and
 * openPayment is an empty hook that implementing views may override.
 */
package ru.sytetor.android.presentation.webview_payment;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.ScreenView;
import kotlin.jvm.internal.Intrinsics;

public interface WebViewPaymentView extends ApiErrorView, ScreenView {

    /**
     * Helpers that pass this view to ApiErrorView.DefaultImpls; only resultCode goes through
     * Intrinsics.checkNotNullParameter first.
     */
    final class WebViewPaymentViewDefaults {

        @Skip
        public static void showError(WebViewPaymentView webViewPaymentView, String error) {
            ApiErrorView.Helpers.skipMessage(webViewPaymentView, error);
        }

        @AddToEndSingle
        public static void showErrorWithCode(WebViewPaymentView webViewPaymentView, String error, Integer code, String resultCode) {
            // A null resultCode throws here, before anything reaches the view; error and code are
            // passed on without a check.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(webViewPaymentView, error, code, resultCode);
        }
    }

    /**
     * Empty by default, so only views that override it react; under AddToEndSingle the latest call
     * is kept and replayed after the view reattaches.
     */
    @AddToEndSingle
    default void openPayment() {
    }
}
