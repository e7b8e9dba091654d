/*
 * Declares CallInfoView as an ApiErrorView and keeps static default bodies for its two error
 * methods; each takes the view as its first argument so implementers can delegate to it.
 */
package ru.sytetor.android.presentation.call;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
public interface CallInfoView extends ApiErrorView {

    final class DefaultImpls {
        @Skip
        public static void showError(CallInfoView callInfoView, String message) {
            // skipMessage receives the view and the message unchanged, and @Skip means Moxy does
            // not queue the call.
            ApiErrorView.Helpers.skipMessage(callInfoView, message);
        }

        @AddToEndSingle
        public static void showResultError(CallInfoView callInfoView, String message, Integer code, String resultCode) {
            // resultCode must not be null, while message and code may be null.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(callInfoView, message, code, resultCode);
        }
    }
}
