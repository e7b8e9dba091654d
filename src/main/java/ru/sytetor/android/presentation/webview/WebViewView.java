/*
 * View contract for a web-view screen that adds only error helpers on top of ApiErrorView.
 */
package ru.sytetor.android.presentation.webview;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;

public interface WebViewView extends ApiErrorView {

    /**
     * Helpers that pass this view to ApiErrorView.DefaultImpls; only resultCode goes through
     * Intrinsics.checkNotNullParameter first.
     */
    final class WebViewViewDefaults {

        /**
         * Under Skip, plain error messages reach the current view once and are not replayed later.
         */
        @Skip
        public static void showError(WebViewView webView, String error) {
            ApiErrorView.Helpers.skipMessage(webView, error);
        }

        /**
         * AddToEndSingle keeps only the latest coded error in the view state and replays it to a
         * view that reattaches.
         */
        @AddToEndSingle
        public static void showErrorWithCode(WebViewView webView, String error, Integer code, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(webView, error, code, resultCode);
        }
    }
}
