package ru.sytetor.android.presentation.registration;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
/**
 * Adds the bonus and balance commands to the API error commands.
 */
public interface CongratulationView extends ApiErrorView {

    final class DefaultImpls {

        @Skip
        public static void showMessage(CongratulationView view, String message) {
            ApiErrorView.Helpers.skipMessage(view, message);
        }

        @AddToEndSingle
        public static void showMessageWithCode(CongratulationView view, String message, Integer code, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(view, message, code, resultCode);
        }
    }

    /** A message without a code (DefaultImpls.showMessage). */
    @Skip
    default void showMessage(String message) {
        DefaultImpls.showMessage(this, message);
    }

    /** A message with the result code of the action that failed (DefaultImpls.showMessageWithCode). */
    @AddToEndSingle
    default void showMessageWithCode(String message, Integer code, String resultCode) {
        DefaultImpls.showMessageWithCode(this, message, code, resultCode);
    }

    /**
     * AddToEndSingle: the latest command is replayed to a recreated view. Because the profile
     * is loaded only in onFirstViewAttach, a recreated view relies on this replay.
     */
    @AddToEndSingle
    void showBonusInfo(boolean showBonusTitleWithSubtitle, int bonusScope);

    @AddToEndSingle
    void showUserBalance(long balance);
}
