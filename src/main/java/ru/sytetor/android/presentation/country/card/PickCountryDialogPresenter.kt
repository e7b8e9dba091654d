/*
 * Builds the country sections for the pick dialog, filters them for search and applies the country
 * the user picks. While a view is attached, countryListener redraws the default list whenever
 * CountryManager reports new countries. Picks arrive through the shared bus subject, are
 * debounced, and are then applied by applyCountry.
 */
package ru.sytetor.android.presentation.country.card

import java.util.concurrent.TimeUnit
import ru.sytetor.android.R
import ru.sytetor.android.presentation.base.BasePresenter
import ru.sytetor.android.presentation.country.Country
import ru.sytetor.android.presentation.country.CountryManager
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import unnamed.EventTracker
import unnamed.CountryItem
import unnamed.CountrySection
import unnamed.PickCountryBusEvent
import unnamed.ResourceProvider

class PickCountryDialogPresenter(
    private val countriesManager: CountryManager,
    private val resourcesManager: ResourceProvider,
    private val pickCountryBusEvent: PickCountryBusEvent,
    private val analyticsManager: EventTracker
) : BasePresenter<CountryCardView>() {

    /**
     * Redraws the two default sections on every update, so any search result on screen is replaced
     * by the full list.
     */
    private val countryListener = object : CountryManager.CountriesChangeListener {
        override fun onCountriesUpdated(newCountries: LinkedHashMap<String, Country>) {
            viewState.showCountries(buildCountryItems(), pickCountryBusEvent.subject)
        }
    }

    /**
     * Keys of countriesByName set both the alphabetical order and the item code. The Country's own
     * code goes to langCode, and a missing entry gives empty strings.
     */
    private fun buildAllCountries(): List<CountryItem> {
        val countriesByNameMap = countriesManager.countriesByName

        return countriesByNameMap.keys.sorted().map { key ->
            CountryItem(
                code = key,
                name = countriesByNameMap[key]?.name ?: "",
                langCode = countriesByNameMap[key]?.code ?: ""
            )
        }
    }

    private fun buildCountryItems(): List<CountrySection> {
        return listOf(
            CountrySection(
                title = resourcesManager.getString(R.string.countries_popular),
                items = buildPrioritySortedCountries()
            ),
            CountrySection(
                title = resourcesManager.getString(R.string.countries_all),
                items = buildAllCountries()
            )
        )
    }

    /**
     * sortedBy is stable, so countries whose code maps to 0 come first. All others, including a
     * null code, share priority 1 and keep the map's order. For keys A (code "us") then B (code
     * "ru"), the result is B, A.
     */
    private fun buildPrioritySortedCountries(): List<CountryItem> {
        val countriesMap = countriesManager.popularCountries

        return countriesMap.keys.sortedBy { key ->
            countryPriorities[countriesMap[key]?.code] ?: 1
        }.map { key ->
            CountryItem(
                code = key,
                name = countriesMap[key]?.name ?: "",
                langCode = countriesMap[key]?.code ?: ""
            )
        }
    }

    private fun applyCountry(country: CountryItem) {
        analyticsManager.trackEventWithPairs("choose_country_code", "types" to country.langCode)

        // The item's code is a countriesByName key, so this lookup recovers the Country. An
        // unknown code sets the selection to null.
        countriesManager.selectedCountry = countriesManager.countriesByName[country.code]
        viewState.close()
    }

    override fun attachView(view: CountryCardView?) {
        super.attachView(view)

        countriesManager.addListener(countryListener)
        viewState.showCountries(buildCountryItems(), pickCountryBusEvent.subject)
        // Picks made within 500 ms of each other collapse into the last one, so only that country
        // is applied.
        safeViewSubscribe(pickCountryBusEvent.subject.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()), {}, { Timber.d(it) }) { applyCountry(it) }

        safeViewSubscribe(countriesManager.observeLocaleChanges(), {}, { Timber.d(it) }, {})
    }

    override fun detachView(view: CountryCardView?) {
        super.detachView(view)
        // The listener is added in attachView and removed here, so no redraws reach a detached
        // view.
        countriesManager.removeListener(countryListener)
    }

    /**
     * A blank query restores both default sections. Otherwise a country matches when its formatted
     * name-and-code string or its langCode contains the trimmed query, ignoring case; for example,
     * " RU " is searched as "RU". Matches keep their alphabetical order in one section.
     */
    fun searchCountries(searchText: String) {
        val query = searchText.trim()
        if (query.isBlank()) {
            viewState.showCountries(buildCountryItems(), pickCountryBusEvent.subject)
            return
        }

        val matches = buildAllCountries().filter { country ->
            val localizedName = resourcesManager.getString(
                R.string.country_code_format,
                country.name,
                country.code
            )

            localizedName.contains(query, ignoreCase = true) ||
                    country.langCode.contains(query, ignoreCase = true)
        }

        viewState.showCountries(
            listOf(
                CountrySection(
                    title = resourcesManager.getString(R.string.find),
                    items = matches
                )
            ),
            pickCountryBusEvent.subject
        )
    }

    private companion object {
        // Countries missing here get priority 1 and follow the listed ones.
        private val countryPriorities = mapOf(
            "ru" to 0
        )
    }
}
