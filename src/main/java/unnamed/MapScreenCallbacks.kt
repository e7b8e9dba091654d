package unnamed

/**
 * Results of the guest country selection (CountrySelectionDialog). Dismissing the list without a
 * choice leaves the map as it is.
 */
interface MapScreenCallbacks {
    fun onCountrySelected(country: CountryPresentationModel)

    fun onCountryChanged(country: CountryPresentationModel)

    fun onCountryDismissed(country: CountryPresentationModel?) = Unit
}
