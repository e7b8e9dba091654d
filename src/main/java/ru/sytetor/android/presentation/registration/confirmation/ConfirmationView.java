/*
 * A Moxy view contract for the phone confirmation screen. @AddToEndSingle commands keep only the
 * latest call of each kind for replay to a re-attached view. @Skip commands are never replayed.
 */
package ru.sytetor.android.presentation.registration.confirmation;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.AuthRequestType;
import kotlin.jvm.internal.Intrinsics;
public interface ConfirmationView extends ApiErrorView {

    /**
     * Gives Java implementers a static body for showMessageWithCode, which delegates to
     * ApiErrorView.Helpers.showResultMessage.
     */
    final class DefaultImpls {
        @AddToEndSingle
        public static void showMessageWithCode(ConfirmationView confirmationView, String message, Integer code, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(confirmationView, message, code, resultCode);
        }
    }

    @AddToEndSingle
    void showCodeSent();

    @AddToEndSingle
    void showLoading();

    /**
     * Skipped, so a recreated view does not repeat the navigation.
     */
    @Skip
    void showNextStep();

    @AddToEndSingle
    void showPhoneError(String message);

    @AddToEndSingle
    void showResendTimer(long wait, AuthRequestType authRequestType);

    @AddToEndSingle
    void showProgressDialog(boolean visible);

    @AddToEndSingle
    default void showErrorWithAction(String message, Integer code, String cancelable) {
        showErrorApi(message, code, cancelable);
    }
}
