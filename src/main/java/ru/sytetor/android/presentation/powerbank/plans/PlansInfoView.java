/*
 * Describes the plans screen: one @Skip render call that takes the mapped plans and a dark flag,
 * plus static helpers that pass plain and result-coded messages into the shared ApiErrorView
 * handling.
 */
package ru.sytetor.android.presentation.powerbank.plans;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.BaseView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlansUiModel;

public interface PlansInfoView extends ApiErrorView, BaseView {
    @Skip
    void renderPlans(PlansUiModel plans, boolean isDark);

    public static final class ViewStateHelpers {

        @Skip
        public static void showMessage(PlansInfoView view, String message) {
            ApiErrorView.Helpers.skipMessage(view, message);
        }

        @AddToEndSingle
        public static void showMessageWithResultCode(PlansInfoView view, String message, Integer errorCode, String resultCode) {
            // resultCode must be non-null; a null value throws at this check before any message is
            // shown.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(view, message, errorCode, resultCode);
        }
    }
}
