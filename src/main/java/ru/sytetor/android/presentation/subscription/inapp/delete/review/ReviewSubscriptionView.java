/*
 * Declares the commands the presenter sends to the review screen, combining API error and loading
 * commands. It also holds static default bodies that implementations delegate to for notices and
 * result dialogs.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.review;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadingView;

public interface ReviewSubscriptionView extends ApiErrorView, LoadingView {

    final class ViewDefaults {
        @Skip
        public static void showNoticeDefault(ReviewSubscriptionView view, String message) {
            // The notice is routed through ApiErrorView's skipMessage helper.
            ApiErrorView.Helpers.skipMessage(view, message);
        }

        @AddToEndSingle
        public static void showResultDialogDefault(ReviewSubscriptionView view, String message, Integer code, String resultCode) {
            // resultCode must be non-null; message and code may be null.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(view, message, code, resultCode);
        }
    }
}
