/*
 * Defines what the bonus edit screen can show: bonus points, loading from LoadingView, and API
 * errors from ApiErrorView. Its default message methods defer to the static helpers in
 * BonusEditViewHelper.
 */
package ru.sytetor.android.presentation.bonus.edit;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadingView;

public interface BonusEditView extends ApiErrorView, LoadingView {
    /**
     * With Skip, a call reaches only the views attached at that moment and is not replayed to
     * views attached later.
     */
    @Skip
    void showBonusPoints(int i);

    /** A message with no code (BonusEditViewHelper.showMessage). */
    @Skip
    default void showMessage(String message) {
        BonusEditViewHelper.showMessage(this, message);
    }

    /** A message with its code and the action that failed (BonusEditViewHelper.showMessageWithResult). */
    @AddToEndSingle
    default void showAlert(String message, Integer errorCode, String result) {
        BonusEditViewHelper.showMessageWithResult(this, message, errorCode, result);
    }

    public final class BonusEditViewHelper {
        @Skip
        public static void showMessage(BonusEditView bonusEditView, String msg) {
            ApiErrorView.Helpers.skipMessage(bonusEditView, msg);
        }

        @AddToEndSingle
        public static void showMessageWithResult(BonusEditView bonusEditView, String msg, Integer errorCode, String resultCode) {
            // A null resultCode throws here, so showAlert fails when given a null result.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(bonusEditView, msg, errorCode, resultCode);
        }
    }
}
