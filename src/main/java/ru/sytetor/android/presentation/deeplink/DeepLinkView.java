/*
 * Extends ApiErrorView with one skipped command, openMainScreen, which reaches only a currently
 * attached view and is not stored for replay. The nested helper forwards showMessage and
 * showResultMessage to ApiErrorView.Helpers, and DeepLinkActivity delegates its own overrides to
 * it.
 */
package ru.sytetor.android.presentation.deeplink;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ApiErrorView;

public interface DeepLinkView extends ApiErrorView {
    @Skip
    void openMainScreen();

    // Default implementations delegating to ApiErrorView
    public static final class DeepLinkViewKt {
        @Skip
        public static void showMessage(DeepLinkView $this, String message) {
            ApiErrorView.Helpers.skipMessage($this, message);
        }

        @AddToEndSingle
        public static void showResultMessage(DeepLinkView $this, String subtitle, Integer drawable, String resultCode) {
            // A null resultCode fails here before the helper is called.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage($this, subtitle, drawable, resultCode);
        }
    }
}
