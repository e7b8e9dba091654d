/*
 * Message contract for the empty history screen with ApiErrorView as its only parent. ViewDefaults
 * gives static forms of the two message methods, which take the view first and delegate to
 * ApiErrorView.Helpers.
 */
package ru.sytetor.android.presentation.subscription.inapp.history.empty;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
public interface EmptyHistorySubscriptionView extends ApiErrorView {
    public final class ViewDefaults {
        @Skip
        public static void showMessage(EmptyHistorySubscriptionView emptyHistorySubscriptionView, String message) {
            ApiErrorView.Helpers.skipMessage(emptyHistorySubscriptionView, message);
        }

        @AddToEndSingle
        public static void showMessageWithCode(EmptyHistorySubscriptionView emptyHistorySubscriptionView, String message, Integer code, String resultCode) {
            // A null resultCode throws before delegation; message and code may be null.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(emptyHistorySubscriptionView, message, code, resultCode);
        }
    }
}
