package ru.sytetor.android.presentation.bonus.modal;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
/**
 * View contract for the bonus modal. DefaultImpls forwards both error calls to the ApiErrorView
 * defaults.
 */
public interface BonusInfoView extends ApiErrorView {

    final class DefaultImpls {
        @Skip
        public static void showError(BonusInfoView bonusInfoView, String str) {
            ApiErrorView.Helpers.skipMessage(bonusInfoView, str);
        }

        @AddToEndSingle
        public static void showResultError(BonusInfoView bonusInfoView, String str, Integer num, String resultCode) {
            // resultCode must not be null, while str and num may be null.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(bonusInfoView, str, num, resultCode);
        }
    }
}
