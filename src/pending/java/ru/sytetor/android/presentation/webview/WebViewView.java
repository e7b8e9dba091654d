package ru.sytetor.android.presentation.webview;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.qx2;

public interface WebViewView extends ApiErrorView {

    /**
     * Helpers that pass this view to ApiErrorView.DefaultImpls; only resultCode goes through qx2.f
     * first.
     */
    final class WebViewViewDefaults {

        @Skip
        public static void showError(WebViewView webView, String error) {
            ApiErrorView.DefaultImpls.showError(webView, error);
        }

        @AddToEndSingle
        public static void showErrorWithCode(WebViewView webView, String error, Integer code, String resultCode) {
            qx2.f(resultCode, "resultCode");
            ApiErrorView.DefaultImpls.showErrorWithCode(webView, error, code, resultCode);
        }
    }
}
