/*
 * Declares the bank card progress view contract as an ApiErrorView. ViewDefaults holds static
 * bodies for showMessage and showResult that pass the view and their arguments to the shared
 * ApiErrorView helpers.
 */
package ru.sytetor.android.presentation.payment.bankcard.progress;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
public interface BankCardProgressView extends ApiErrorView {
    final class ViewDefaults {
        @Skip public static void showMessage(BankCardProgressView $this, String message) {
            ApiErrorView.Helpers.skipMessage($this, message);
        }

        @AddToEndSingle public static void showResult(
            BankCardProgressView $this, String message, Integer status, String resultCode
        ) {
            // A null resultCode throws here before the helper runs, while message and status are
            // passed on unchecked.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage($this, message, status, resultCode);
        }
    }
}
