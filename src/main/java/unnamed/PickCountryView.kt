package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import ru.sytetor.android.presentation.country.Country

/** The legacy country list (PickCountryFragment), as PickCountryFragmentPresenter drives it. */
interface PickCountryView : MvpView {
    /** The countries by their names in the current locale. */
    @Skip
    fun showCountries(countries: LinkedHashMap<String, Country>)
}
