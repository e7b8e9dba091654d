/*
 * Declares the cancelled-subscription view. setPlanInfo carries the plan id and title, and
 * DefaultImpls sends the message and API error calls to ApiErrorView.Helpers.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;

/** Экран "Подписка отменена/деактивирована" */
public interface DeleteSubscriptionView extends ApiErrorView {

    /**
     * With Skip, Moxy does not keep this call for views that attach later, so only the views
     * attached when it runs see it.
     */
    @Skip
    void setPlanInfo(String planId, String planTitle);

    // Реализации методов ApiErrorView по умолчанию
    final class DefaultImpls {
        @Skip
        public static void showMessage(DeleteSubscriptionView view, String message) {
            ApiErrorView.Helpers.skipMessage(view, message);
        }

        @AddToEndSingle
        public static void showApiError(DeleteSubscriptionView view, String message, Integer code,
                String resultCode) {
            ApiErrorView.Helpers.showResultMessage(view, message, code, resultCode);
        }
    }
}
