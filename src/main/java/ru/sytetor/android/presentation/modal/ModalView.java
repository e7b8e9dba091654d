/*
 * Declares a modal view that shows a message with a title and an extra string, plus static helpers
 * that call ApiErrorView.Helpers with a ModalView.
 */
package ru.sytetor.android.presentation.modal;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
public interface ModalView extends ApiErrorView {
    /**
     * Skip means the message reaches only a view that is attached at the time of the call and is
     * not replayed later.
     */
    @Skip
    void showTitledMessage(String title, Integer message, String payment_way);

    final class ModalViewHelpers {
        @Skip
        public static void skipMessage(ModalView view, String payment_way) {
            ApiErrorView.Helpers.skipMessage(view, payment_way);
        }

        @AddToEndSingle
        public static void showResultMessage(ModalView view, String title, Integer message, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(view, title, message, resultCode);
        }
    }
}
