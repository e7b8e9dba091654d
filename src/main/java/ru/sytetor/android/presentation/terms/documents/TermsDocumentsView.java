/*
 * View contract for a Moxy terms-documents screen: showAgreements delivers an Agreements value,
 * and the nested helpers pass error text on to ApiErrorView.Helpers.
 */
package ru.sytetor.android.presentation.terms.documents;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.Agreements;
import unnamed.ApiErrorView;
import unnamed.ScreenView;
import kotlin.jvm.internal.Intrinsics;

public interface TermsDocumentsView extends ApiErrorView, ScreenView {

    /**
     * Skip means the view state does not store this command, so a view that reattaches later does
     * not receive it again.
     */
    @Skip
    void showAgreements(Agreements document);

    final class DocumentsViewHelper {

        @Skip
        public static void showError(TermsDocumentsView termsDocumentsView, String error) {
            ApiErrorView.Helpers.skipMessage(termsDocumentsView, error);
        }

        @AddToEndSingle
        public static void showErrorWithCode(TermsDocumentsView termsDocumentsView, String error, Integer code, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(termsDocumentsView, error, code, resultCode);
        }
    }
}
