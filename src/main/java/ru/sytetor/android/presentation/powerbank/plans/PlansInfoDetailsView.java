/*
 * Declares what a plan details screen must support: the presenter calls these methods through a
 * Moxy view state, and each annotation sets how a call is kept. @Skip calls reach only a view that
 * is attached at that moment and are never replayed. @AddToEndSingle calls keep only the latest
 * call of that method and replay it when the view reattaches, so the button's loading state
 * survives recreation.
 */
package ru.sytetor.android.presentation.powerbank.plans;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.BaseView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadingView;
import unnamed.PlansUiModel;

public interface PlansInfoDetailsView extends ApiErrorView, BaseView, LoadingView {
    @Skip
    void showNoPlans();

    @Skip
    void renderPlanDetails(PlansUiModel plan);

    @AddToEndSingle
    void setButtonLoading(boolean loading);

    @Skip
    void showError(String message, Integer code);

    /**
     * These defaults forward to the static helpers, so an implementer gets the shared ApiErrorView
     * message handling without overriding anything.
     */
    @Skip
    default void showMessage(String message) {
        ViewStateHelpers.showMessage(this, message);
    }

    @AddToEndSingle
    default void showMessageWithResultCode(String message, Integer errorCode, String resultCode) {
        ViewStateHelpers.showMessageWithResultCode(this, message, errorCode, resultCode);
    }

    public static final class ViewStateHelpers {

        @Skip
        public static void showMessage(PlansInfoDetailsView view, String message) {
            ApiErrorView.Helpers.skipMessage(view, message);
        }

        @AddToEndSingle
        public static void showMessageWithResultCode(PlansInfoDetailsView view, String message, Integer errorCode, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(view, message, errorCode, resultCode);
        }
    }
}
