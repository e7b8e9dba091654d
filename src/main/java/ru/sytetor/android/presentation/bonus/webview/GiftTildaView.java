/*
 * Declares the view contract for GiftTildaPresenter on top of ApiErrorView, with static default
 * bodies for its two error methods that implementing views call explicitly.
 */
package ru.sytetor.android.presentation.bonus.webview;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
public interface GiftTildaView extends ApiErrorView {

    final class DefaultImpls {
        @Skip
        public static void showError(GiftTildaView giftTildaView, String message) {
            ApiErrorView.Helpers.skipMessage(giftTildaView, message);
        }

        @AddToEndSingle
        public static void showResultError(GiftTildaView giftTildaView, String message, Integer code, String resultCode) {
            // resultCode must not be null, while message and code may be null.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(giftTildaView, message, code, resultCode);
        }
    }
}
