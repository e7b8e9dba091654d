/*
 * Loads the country list once from a CountriesProvider and indexes it by ISO code and by a country
 * name in the device's current locale. The name maps are built in the constructor and rebuilt on
 * each locale event. Every rebuild pushes countriesByName to the registered listeners. Rebuilds
 * happen only while the Observable from observeLocaleChanges is subscribed. detectCountry picks a
 * country by SIM ISO code and otherwise takes the first default code.
 */
package ru.sytetor.android.presentation.country

import android.content.Context
import android.telephony.TelephonyManager
import io.reactivex.Observable
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.EventTracker
import unnamed.ErrorType
import unnamed.LocaleChangeReceiver
import unnamed.LocalisationChangeBusEvent

class CountryManager(
    private val context: Context, countriesProvider: CountriesProvider,
    private val localisationChangeBusEvent: LocalisationChangeBusEvent,
    analyticsManager: EventTracker
) {
    private var countries: List<Country>? = null
    var selectedCountry: Country? = null
    val countriesByName =
        LinkedHashMap<String, Country>() // map with country name and Country entity
    private val namesByCountry =
        LinkedHashMap<Country, String>() // map with Country entity and it's name

    private val countriesByIso =
        HashMap<String, Country>() // map with country ISO code and Country entity
    private val listeners: MutableList<CountriesChangeListener> =
        CopyOnWriteArrayList() // subscribers to country list changes

    init {
        try {
            // If the provider throws, countries stays null, every map stays empty and
            // detectCountry returns null.
            countries = countriesProvider.getCountries()
        } catch (e: CountriesProvider.CountriesProviderException) {
            analyticsManager.trackError(e.message, ErrorType.OTHER_ANDROID_APP_ERROR, null, null, null)
            e.printStackTrace()
        }

        //prepare hashMap
        for (country in countries ?: emptyList()) {
            // If two countries share an ISO code, the later one overwrites the earlier.
            countriesByIso[country.code] = country
        }
        // Listeners are still empty here, so this first notification reaches nobody.
        rebuildMaps()
    }

    private val locale: Locale
        private get() {
            val config = context.resources.configuration
            // Uses the first locale of the current configuration, read anew on each rebuild.
            return config.locales[0]
        }

    private fun onLocaleChanged() {
        rebuildMaps()
    }

    fun addListener(listener: CountriesChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: CountriesChangeListener) {
        listeners.remove(listener)
    }

    val popularCountries: Map<String, Country>
        get() {
            val popular: MutableMap<String, Country> = LinkedHashMap()
            // Iterates in countriesByName order, not in DEFAULT_CODES order. If the names run
            // "Belarus", "Kazakhstan", "Russia", the result keeps that order.
            for ((key, value) in countriesByName) {
                if (DEFAULT_CODES.contains(countriesByName[key]?.code)) {
                    popular[key] = value
                }
            }
            return popular
        }

    /**
     * Determine the country based on the SIM country ISO
     *
     * @return Country
     */
    fun detectCountry(): Country? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        //get device simCountryIso
        var country = countriesByIso[manager.simCountryIso.uppercase()]
        // fall back to the first default code
        if (country == null) {
            // Falls back to "RU", and is null if the list lacks it.
            country = countriesByIso[DEFAULT_CODES[0]]
        }
        return country
    }

    private fun rebuildMaps() {
        countriesByName.clear()
        namesByCountry.clear()
        val locale = this.locale
        for (country: Country in countries ?: emptyList()) {
            // A country-only Locale's display name is the country's name in the given locale; for
            // example, code "DE" in an English locale gives "Germany".
            val countryLocale = Locale("", country.code)
            val displayName = countryLocale.getDisplayName(locale)
            // Countries with the same display name collide here, and the later one wins, while
            // namesByCountry keeps both.
            countriesByName[displayName] = country
            namesByCountry[country] = displayName
        }
        notifyListeners()
    }

    private fun notifyListeners() {
        // all register receivers notify about countries changes
        for (listener: CountriesChangeListener in listeners) {
            listener.onCountriesUpdated(countriesByName)
        }
    }

    fun observeLocaleChanges(): Observable<Unit> {
        val localeChangeObserver = LocaleChangeReceiver()
        // The receiver is registered when this method is called, not on subscription, and is
        // unregistered only when the returned subscription is disposed.
        context.registerReceiver(localeChangeObserver, LocaleChangeReceiver.intentFilter())
        return localisationChangeBusEvent.observe()
            .doOnNext({ onLocaleChanged() })
            .doOnDispose ( { unregisterLocaleReceiver(localeChangeObserver) })
    }

    private fun unregisterLocaleReceiver(localeChangeObserver: LocaleChangeReceiver?) {
        context.unregisterReceiver(localeChangeObserver)
    }

    interface CountriesChangeListener {
        fun onCountriesUpdated(newCountries: LinkedHashMap<String, Country>)
    }

    companion object {
        private val DEFAULT_CODES = listOf("RU", "KZ", "BY")
    }
}
