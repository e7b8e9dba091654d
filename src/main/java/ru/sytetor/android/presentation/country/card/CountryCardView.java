/*
 * Declares the Moxy view contract for a country card: showCountries and showDialogMessage keep
 * only their latest call for replay to a re-attached view, while close, onCountryChanged and
 * showMessage are skipped and not stored. The nested helper routes its two calls back onto the
 * view's own default methods.
 */
package ru.sytetor.android.presentation.country.card;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import kotlin.jvm.internal.Intrinsics;

import moxy.MvpView;

import unnamed.CountryItem;
import io.reactivex.subjects.PublishSubject;

import unnamed.CountrySection;

public interface CountryCardView extends MvpView {
    @AddToEndSingle
    void showCountries(List<CountrySection> countries, PublishSubject<CountryItem> query);
    @Skip
    void close();

    @Skip
    void onCountryChanged(String code, Integer currentLocale);

    @Skip
    default void showMessage(String message) {
    }

    @AddToEndSingle
    default void showDialogMessage(String message, Integer code, String title) {
    }

    // Default implementations delegating to ApiErrorView
    public static final class CountryCardViewKt {
        @Skip
        public static void showMessage(CountryCardView $this, String message) {
            $this.showMessage(message);
        }

        @AddToEndSingle
        public static void showResultMessage(CountryCardView $this, String subtitle, Integer drawable, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            // Arguments shift position here: drawable becomes showDialogMessage's code and
            // resultCode becomes its title.
            $this.showDialogMessage(subtitle, drawable, resultCode);
        }
    }
}
