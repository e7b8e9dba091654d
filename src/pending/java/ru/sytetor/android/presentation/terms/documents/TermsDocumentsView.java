package ru.sytetor.android.presentation.terms.documents;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.Agreements;
import unnamed.ApiErrorView;
import unnamed.ScreenView;
import unnamed.qx2;

public interface TermsDocumentsView extends ApiErrorView, ScreenView {

    /**
     * Skip keeps this command out of the Moxy view state, so a recreated view does not show the
     * document again.
     */
    @Skip
    void showDocument(Agreements document);

    /**
     * Static helpers that pass this view to ApiErrorView.DefaultImpls.
     */
    final class DocumentsViewHelper {

        @Skip
        public static void showError(TermsDocumentsView termsDocumentsView, String error) {
            ApiErrorView.DefaultImpls.showError(termsDocumentsView, error);
        }

        @AddToEndSingle
        public static void showErrorWithCode(TermsDocumentsView termsDocumentsView, String error, Integer code, String resultCode) {
            qx2.f(resultCode, "resultCode");
            ApiErrorView.DefaultImpls.showErrorWithCode(termsDocumentsView, error, code, resultCode);
        }
    }
}
