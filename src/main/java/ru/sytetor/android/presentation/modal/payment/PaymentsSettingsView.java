/*
 * Defines the contract between the payments settings presenter and its screen. showNoPaymentWay
 * uses AddToEndSingle, so the latest empty state is replayed when a view reattaches. Card data,
 * the promo and opening payment ways are @Skip commands and reach only a view attached at the
 * time. Defaults holds the error helpers that the fragment delegates to.
 */
package ru.sytetor.android.presentation.modal.payment;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.payments.payment_ways.PaymentWaysMode;

import unnamed.ApiErrorView;
import unnamed.BaseView;
import unnamed.CardData;
import kotlin.jvm.internal.Intrinsics;
public interface PaymentsSettingsView extends ApiErrorView, BaseView {
    @AddToEndSingle
    void showNoPaymentWay();

    @Skip
    void openPaymentWays(PaymentWaysMode mode);

    @Skip
    void showCardData(CardData cardData);

    @Skip
    void showPromo();

    public final class Defaults {
        @Skip
        public static void defaultMessage(PaymentsSettingsView paymentsSettingsView, String message) {
            ApiErrorView.Helpers.skipMessage(paymentsSettingsView, message);
        }

        @AddToEndSingle
        public static void defaultResult(PaymentsSettingsView paymentsSettingsView, String message, Integer icon, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            // Only message and icon reach showErrorApi, where icon becomes the Integer code
            // argument; resultCode goes no further than the null check.
            paymentsSettingsView.showErrorApi(message, icon);
        }
    }
}
