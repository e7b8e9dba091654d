package ru.sytetor.android.presentation.bonus.edit;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadingView;

public interface BonusEditView extends ApiErrorView, LoadingView {
    @Skip
    void showBonusPoints(int i);

    public final class BonusEditViewHelper {
        @Skip
        public static void showMessage(BonusEditView bonusEditView, String msg) {
            ApiErrorView.Helper.showMessage(bonusEditView, msg);
        }

        @AddToEndSingle
        public static void showMessageWithResult(BonusEditView bonusEditView, String msg, Integer errorCode, String resultCode) {
            // resultCode must not be null. msg and errorCode may be null.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helper.showMessageWithResult(bonusEditView, msg, errorCode, resultCode);
        }
    }
}
