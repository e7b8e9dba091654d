/*
 * Methods the purchase history presenter calls on its view. Orders arrive as a map from section
 * header text to orders, and a loader item can be added. The empty state and progress use
 * @AddToEndSingle, so their latest values are replayed after recreation, while showOrders,
 * showLoader and showError are @Skip and reach only an attached view.
 */
package ru.sytetor.android.presentation.profile.history;

import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.BaseView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OrderInfo;

public interface PurchaseHistoryView extends ApiErrorView, BaseView {
    @Skip
    void showOrders(Map<String, ? extends List<OrderInfo>> map);

    @Skip
    void showLoader();

    @AddToEndSingle
    void showEmptyStateIfNeeded();

    @AddToEndSingle
    void setProgressVisible(boolean visible);

    @Skip
    void showError(String message, Integer errorCode);

    public static final class ViewStateHelpers {

        @Skip
        public static void showMessage(PurchaseHistoryView view, String message) {
            ApiErrorView.Helpers.skipMessage(view, message);
        }

        @AddToEndSingle
        public static void showMessageWithResultCode(PurchaseHistoryView view, String message, Integer errorCode, String resultCode) {
            // A null resultCode throws here before the message is passed on.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(view, message, errorCode, resultCode);
        }
    }
}
