/*
 * Contract for the history screen: one list method plus the message methods from ApiErrorView and
 * BaseView. ViewDefaults holds static forms of the two message methods that take the view as their
 * first argument and pass the call on to ApiErrorView.Helpers.
 */
package ru.sytetor.android.presentation.subscription.inapp.history;

import java.util.ArrayList;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.BaseView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SubscriptionUiEntity;

public interface HistorySubscriptionView extends ApiErrorView, BaseView {
    /**
     * AddToEndSingle keeps the latest list in the view state, so a view attaching later gets it.
     */
    @AddToEndSingle
    void showSubscriptions(ArrayList<SubscriptionUiEntity> subscriptions);

    public final class ViewDefaults {
        @Skip
        public static void showMessage(HistorySubscriptionView historySubscriptionView, String message) {
            // The message is handed to skipMessage unchanged and may be null.
            ApiErrorView.Helpers.skipMessage(historySubscriptionView, message);
        }

        @AddToEndSingle
        public static void showMessageWithCode(HistorySubscriptionView historySubscriptionView, String message, Integer code, String resultCode) {
            // Only resultCode must be non-null; message and code may be null and are passed on as
            // they are.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(historySubscriptionView, message, code, resultCode);
        }
    }
}
