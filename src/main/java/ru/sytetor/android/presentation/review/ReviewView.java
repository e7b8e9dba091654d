/*
 * A Moxy view contract for the review screen. The @Skip dialogs are not replayed to a re-attached
 * view, so each one appears once. setSendEnabled keeps only its latest value, so the button state
 * is restored after re-attach.
 */
package ru.sytetor.android.presentation.review;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.BaseView;
import kotlin.jvm.internal.Intrinsics;
public interface ReviewView extends ApiErrorView, BaseView {

    /**
     * Static bodies that Java implementers call to forward the message commands to
     * ApiErrorView.Helpers.
     */
    final class DefaultImpls {
        @AddToEndSingle
        public static void showMessageWithCode(ReviewView reviewView, String message, Integer code, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(reviewView, message, code, resultCode);
        }

        @Skip
        public static void showInfo(ReviewView reviewView, String message) {
            ApiErrorView.Helpers.skipMessage(reviewView, message);
        }
    }

    @Skip
    void showSuccessDialog();

    /** While the review is being sent (the screen's progress shows). */
    @AddToEndSingle
    void setSendEnabled(boolean enabled);

    @Skip
    void showErrorDialog(String message, Integer code);
}
