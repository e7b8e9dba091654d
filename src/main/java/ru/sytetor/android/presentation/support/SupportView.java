/*
 * View contract for the support screen: it adds a support history command to the API error view,
 * plus static helpers that forward error display to ApiErrorView.Helpers.
 */
package ru.sytetor.android.presentation.support;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.SupportItemPresentationModel;
import kotlin.jvm.internal.Intrinsics;
public interface SupportView extends ApiErrorView {

    /**
     * Skip keeps this command out of the saved view state, so a view attached later does not get
     * the history replayed.
     */
    @Skip
    void showSupportHistory(List<SupportItemPresentationModel> supportItems);

    final class SupportViewHelper {

        @Skip
        public static void showError(SupportView view, String message) {
            ApiErrorView.Helpers.skipMessage(view, message);
        }

        @AddToEndSingle
        public static void showErrorWithCode(SupportView view, String errorMessage, Integer errorCode, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(view, errorMessage, errorCode, resultCode);
        }

    }
}
