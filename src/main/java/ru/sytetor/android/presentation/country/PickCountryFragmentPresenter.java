/*
 * Feeds the country picker from CountryManager and records the user's choice. On each attach it
 * sends the manager's current countries straight to the new view, then registers a listener that
 * forwards later updates through the view state. On detach it removes that listener. selectCountry
 * stores the chosen country in the manager and then resets the navigator.
 */
package ru.sytetor.android.presentation.country;

import java.util.LinkedHashMap;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;
import unnamed.PickCountryView;
import unnamed.ScreenNavigator;

@InjectViewState
public final class PickCountryFragmentPresenter extends BasePresenter<PickCountryView> {
    private final CountryManager countriesManager;
    private final CountryManager.CountriesChangeListener countriesListener;
    private final ScreenNavigator router;

    public PickCountryFragmentPresenter(CountryManager countryManager, ScreenNavigator screenNavigator) {
        Intrinsics.checkNotNullParameter(countryManager, "countriesManager");
        Intrinsics.checkNotNullParameter(screenNavigator, "router");
        this.countriesManager = countryManager;
        this.router = screenNavigator;
        this.countriesListener = new CountryManager.CountriesChangeListener() {

            @Override
            public void onCountriesUpdated(LinkedHashMap<String, Country> linkedHashMap) {
                Intrinsics.checkNotNullParameter(linkedHashMap, "countries");
                PickCountryFragmentPresenter.this.getViewState().showCountries(linkedHashMap);
            }
        };
    }

    @Override
    public void attachView(PickCountryView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        // This snapshot goes to the attached view directly rather than through the view state, so
        // it is not replayed to later views; each attach sends its own.
        view.showCountries(this.countriesManager.getCountriesByName());
        this.countriesManager.addListener(this.countriesListener);
        BasePresenter.safeSubscribe(this, this.countriesManager.observeLocaleChanges(), null, null, null, 7, null);
    }

    @Override
    public void detachView(PickCountryView view) {
        super.detachView(view);
        // Removing the same listener instance that attachView added stops updates from reaching a
        // detached view, and keeping it in one final field makes the add and the remove match.
        this.countriesManager.removeListener(this.countriesListener);
    }

    public final void selectCountry(Country country) {
        Intrinsics.checkNotNullParameter(country, "country");
        this.countriesManager.setSelectedCountry(country);
        this.router.reset();
    }
}
