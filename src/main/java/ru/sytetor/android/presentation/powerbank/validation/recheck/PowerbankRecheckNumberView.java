/*
 * Describes the recheck bottom sheet, which adds no methods of its own to ApiErrorView. The nested
 * helpers send plain messages as skipped commands and result-coded messages as replayable ones.
 */
package ru.sytetor.android.presentation.powerbank.validation.recheck;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
public interface PowerbankRecheckNumberView extends ApiErrorView {
    public static final class ViewStateHelpers {

        @Skip
        public static void showMessage(PowerbankRecheckNumberView view, String message) {
            ApiErrorView.Helpers.skipMessage(view, message);
        }

        @AddToEndSingle
        public static void showMessageWithResultCode(PowerbankRecheckNumberView view, String message, Integer errorCode, String resultCode) {
            // A null resultCode throws here, before ApiErrorView handles the message.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(view, message, errorCode, resultCode);
        }
    }
}
