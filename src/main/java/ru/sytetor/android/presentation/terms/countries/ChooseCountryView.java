/*
 * Declares the command that hands the country list to its fragment, plus static default error
 * handlers that the fragment forwards to.
 */
package ru.sytetor.android.presentation.terms.countries;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.CountyTerm;
import unnamed.TermClickEvent;

public interface ChooseCountryView extends ApiErrorView {

    /**
     * Skip means a re-created view gets no stored list, and the presenter's next attachView loads
     * it again.
     */
    @Skip
    void showCountries(List<CountyTerm> models, PublishSubject<TermClickEvent> onTermClickSubject);

    final class DefaultImpls {
        @Skip
        public static void showError(ChooseCountryView view, String message) {
            ApiErrorView.Helpers.skipMessage(view, message);
        }

        @AddToEndSingle
        public static void showResultError(ChooseCountryView view, String message, Integer code, String resultCode) {
            ApiErrorView.Helpers.showResultMessage(view, message, code, resultCode);
        }
    }
}
