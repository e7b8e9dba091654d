/*
 * Defines what a payment transaction screen must handle: cancellation, completion and display of a
 * TransactionOld, plus static helpers that send API error messages through ApiErrorView.Helpers.
 * In Moxy, a @Skip command is not kept in the view state, so it reaches only a view attached at
 * that moment and is not replayed later.
 */
package ru.sytetor.android.presentation.modal.payment;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.payments.TransactionOld;

import unnamed.ApiErrorView;
import unnamed.BaseView;
import kotlin.jvm.internal.Intrinsics;
public interface PaymentTransactionView extends ApiErrorView, BaseView {
    @Skip
    void onPaymentCancelled();

    @Skip
    void onPaymentCompleted();

    @Skip
    void showTransaction(TransactionOld transaction);

    public final class Defaults {
        @Skip
        public static void defaultMessage(PaymentTransactionView paymentTransactionView, String message) {
            ApiErrorView.Helpers.skipMessage(paymentTransactionView, message);
        }

        @AddToEndSingle
        public static void defaultResult(PaymentTransactionView paymentTransactionView, String message, Integer icon, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(paymentTransactionView, message, icon, resultCode);
        }
    }
}
