/*
 * Declares the commands OrderInfoPresenter sends to the order-details screen, on top of the error
 * and progress views it extends; the default methods route messages to ApiErrorView.Helpers
 * through DefaultImpls.
 */
package ru.sytetor.android.presentation.profile.history.info;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentOrderUi;
import unnamed.ProgressView;

public interface OrderInfoView extends ApiErrorView, ProgressView {

    final class DefaultImpls {

        @Skip
        public static void showMessage(OrderInfoView view, String message) {
            ApiErrorView.Helpers.skipMessage(view, message);
        }

        @AddToEndSingle
        public static void showMessageWithCode(OrderInfoView view, String message, Integer code, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(view, message, code, resultCode);
        }
    }

    /**
     * Skip means the command is not stored for replay, which is why the presenter re-sends the
     * cached order from attachView.
     */
    @Skip
    void showOrderInfo(PaymentOrderUi orderInfo);

    @Skip
    default void showLoadError(String message) {
        DefaultImpls.showMessage(this, message);
    }

    @AddToEndSingle
    default void showNotification(String message, Integer code, String hint) {
        DefaultImpls.showMessageWithCode(this, message, code, hint);
    }

    @AddToEndSingle
    default void showErrorApiWithDetails(String message, Integer code, String details) {
        showErrorApi(message, code, details);
    }
}
