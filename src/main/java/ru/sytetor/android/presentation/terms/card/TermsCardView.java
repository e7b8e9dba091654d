/*
 * Declares the commands the terms card presenter sends to its fragment, each with a Moxy strategy.
 * It also holds static default error handlers that the fragment forwards to.
 */
package ru.sytetor.android.presentation.terms.card;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;

public interface TermsCardView extends ApiErrorView {

    /**
     * Kept as the single latest entry, so a re-created view receives the country chooser again.
     */
    @AddToEndSingle
    void showCountryChooser();

    /**
     * The command is not stored, so an open agreement is not replayed when a view re-attaches.
     */
    @Skip
    void showAgreement(String partStaticUrl);

    final class DefaultImpls {
        @Skip
        public static void showError(TermsCardView view, String message) {
            ApiErrorView.Helpers.skipMessage(view, message);
        }

        @AddToEndSingle
        public static void showResultError(TermsCardView view, String message, Integer code, String resultCode) {
            ApiErrorView.Helpers.showResultMessage(view, message, code, resultCode);
        }
    }
}
