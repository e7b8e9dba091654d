/*
 * Declares the bonus-info view contract on top of ApiErrorView and keeps static default bodies for
 * its two error methods, which implementers such as BonusInfoFragment call explicitly with
 * themselves as the first argument.
 */
package ru.sytetor.android.presentation.bonus.modal;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
public interface BonusInfoView extends ApiErrorView {

    final class DefaultImpls {
        @Skip
        public static void showError(BonusInfoView bonusInfoView, String message) {
            ApiErrorView.Helpers.skipMessage(bonusInfoView, message);
        }

        @AddToEndSingle
        public static void showResultError(BonusInfoView bonusInfoView, String message, Integer code, String resultCode) {
            // resultCode must not be null, while message and code may be null.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(bonusInfoView, message, code, resultCode);
        }
    }
}
