package ru.sytetor.android.presentation.country.card;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.BaseScreenView;
import unnamed.CountryItem;
import unnamed.CountryQuery;
import unnamed.og5;
import unnamed.qx2;

/**
 * Methods here without their own strategy take the strategy they inherit; the two declared below
 * set their own.
 */
public interface CountryCardView extends ApiErrorView, BaseScreenView {
    /**
     * Only the latest list and query are kept and replayed to a re-attached view, so earlier calls
     * are dropped.
     */
    @AddToEndSingle
    void showCountries(List<CountryItem> countries, og5<CountryQuery> query);
    /**
     * Not stored in the view state, so a view attached later never closes again from a stale
     * command.
     */
    @Skip
    void close();

    // Default implementations delegating to ApiErrorView
    public static final class CountryCardViewKt {
        @Skip
        public static void showMessage(CountryCardView $this, String message) {
            ApiErrorView.DefaultImpls.showMessage($this, message);
        }

        @AddToEndSingle
        public static void showResultMessage(CountryCardView $this, String subtitle, Integer drawable, String resultCode) {
            qx2.f(resultCode, "resultCode");
            ApiErrorView.DefaultImpls.showResultMessage($this, subtitle, drawable, resultCode);
        }
    }
}
