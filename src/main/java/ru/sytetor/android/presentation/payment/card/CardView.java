/*
 * Defines the card payment view contract, with a Moxy strategy on each command. @Skip commands
 * reach an attached view directly and are not replayed, while @AddToEndSingle keeps only the
 * latest such command for replay. Most commands have empty default bodies, so an implementer
 * overrides only what it shows. showTransaction, showErrorDialog, showCancelled, showBankError and
 * showCardHelp have no default and must be implemented. ViewDefaults holds static forms of the
 * defaults plus the default-argument helper for showErrorDialog.
 */
package ru.sytetor.android.presentation.payment.card;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.payments.TransactionOld;

import unnamed.ApiErrorView;
import unnamed.CardFormView;
import kotlin.jvm.internal.Intrinsics;
public interface CardView extends ApiErrorView, CardFormView {
    @Skip
    default void showCardForm() {
    }

    @Skip
    default void hideLoading() {
    }

    @Skip
    default void onCardAccepted() {
    }

    @Skip
    default void showCardNumberError() {
    }

    @Skip
    default void showProcessing() {
    }

    @Skip
    default void hideProcessing() {
    }

    @Skip
    default void showRetry() {
    }

    @Skip
    void showTransaction(TransactionOld transaction);

    @Skip
    void showErrorDialog(Integer code, String message, boolean isError);

    @Skip
    default void showSuccess() {
    }

    @Skip
    void showCancelled();

    @Skip
    default void showCardDeclined() {
    }

    @Skip
    default void hideKeyboard() {
    }

    @AddToEndSingle
    void showBankError();

    @AddToEndSingle
    void showCardHelp();

    final class ViewDefaults {
        @Skip public static void showCardForm(CardView $this) {
        }

        @Skip public static void showMessage(CardView $this, String message) {
            ApiErrorView.Helpers.skipMessage($this, message);
        }

        @Skip public static void hideLoading(CardView $this) {
        }

        @Skip public static void onCardAccepted(CardView $this) {
        }

        @Skip public static void showCardNumberError(CardView $this) {
        }

        @Skip public static void showProcessing(CardView $this) {
        }

        @Skip public static void hideProcessing(CardView $this) {
        }

        @Skip public static void showRetry(CardView $this) {
        }

        @Skip public static void showTransaction(CardView $this) {
        }

        @Skip public static void showCancelled(CardView $this) {
        }

        @Skip public static void showSuccess(CardView $this) {
        }

        @AddToEndSingle public static void showResult(
            CardView $this, String message, Integer status, String resultCode
        ) {
            // A null resultCode throws before ApiErrorView.Helpers.showResultMessage runs.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage($this, message, status, resultCode);
        }

        // Fills in the default arguments of showErrorDialog selected by the bit mask
        public static void showErrorDialog$default(
            CardView $this, Integer code, String message, boolean isError, int mask, Object handler
        ) {
            // Any non-null handler throws before the view is touched.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorDialog");
            }
            // Bit 2 replaces message with null and bit 4 replaces isError with false, while code
            // is always passed as given. For example, mask 6 calls showErrorDialog(code, null,
            // false), and mask 0 passes all three arguments unchanged.
            $this.showErrorDialog(code, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? false : isError);
        }
    }
}
