package ru.sytetor.android.presentation.subscription.inapp.delete.review;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadingView;

/**
 * Skip commands are never replayed to the view. AddToEndSingle keeps only the latest such call and
 * replays it when a view reattaches.
 */
public interface ReviewSubscriptionView extends ApiErrorView, LoadingView {

    final class ViewDefaults {
        @Skip
        public static void showNoticeDefault(ReviewSubscriptionView view, String str) {
            ApiErrorView.Helpers.skipMessage(view, str);
        }

        @AddToEndSingle
        public static void showResultDialogDefault(ReviewSubscriptionView view, String str, Integer num, String str2) {
            // resultCode must be non-null; str and num may be null.
            Intrinsics.checkNotNullParameter(str2, "resultCode");
            ApiErrorView.Helpers.showResultMessage(view, str, num, str2);
        }
    }
}
