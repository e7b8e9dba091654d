package ru.sytetor.android.presentation.review;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.BaseView;
import kotlin.jvm.internal.Intrinsics;
public interface ReviewView extends ApiErrorView, BaseView {

    /**
     * Static delegates to the ApiErrorView defaults, so implementers can forward to them.
     */
    final class DefaultImpls {
        @AddToEndSingle
        public static void showMessageWithCode(ReviewView reviewView, String message, Integer code, String resultCode) {
            Intrinsics.f(resultCode, "resultCode");
            ApiErrorView.DefaultImpls.showMessageWithCode(reviewView, message, code, resultCode);
        }

        @Skip
        public static void showInfo(ReviewView reviewView, String message) {
            ApiErrorView.DefaultImpls.showInfo(reviewView, message);
        }
    }

    /**
     * Skip means the success dialog is not shown again after the view reattaches.
     */
    @Skip
    void showSuccessDialog();
}
