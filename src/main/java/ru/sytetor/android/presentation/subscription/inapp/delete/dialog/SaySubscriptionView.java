/*
 * Declares the cancel-reason dialog view, which adds close to the API error and loading views.
 * DefaultImpls sends the message and API error calls to ApiErrorView.Helpers.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.dialog;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.LoadingView;

public interface SaySubscriptionView extends ApiErrorView, LoadingView {

    /**
     * With Skip, close is not kept in the view state, so a view that attaches later is not closed
     * again.
     */
    @Skip
    void close();

    // Реализации методов ApiErrorView по умолчанию
    final class DefaultImpls {
        @Skip
        public static void showMessage(SaySubscriptionView view, String message) {
            ApiErrorView.Helpers.skipMessage(view, message);
        }

        @AddToEndSingle
        public static void showApiError(SaySubscriptionView view, String message, Integer code,
                String resultCode) {
            ApiErrorView.Helpers.showResultMessage(view, message, code, resultCode);
        }
    }
}
