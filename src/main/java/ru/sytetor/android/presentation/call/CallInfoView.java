package ru.sytetor.android.presentation.call;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
/**
 * View contract for the call info screen. DefaultImpls forwards both error calls to the
 * ApiErrorView defaults.
 */
public interface CallInfoView extends ApiErrorView {

    final class DefaultImpls {
        @Skip
        public static void showError(CallInfoView callInfoView, String str) {
            ApiErrorView.Helpers.skipMessage(callInfoView, str);
        }

        @AddToEndSingle
        public static void showResultError(CallInfoView callInfoView, String str, Integer num, String resultCode) {
            // resultCode must not be null, while str and num may be null.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(callInfoView, str, num, resultCode);
        }
    }
}
