package unnamed

import ru.sytetor.android.network.api.PaymentApi

/**
 * The countries to choose from: the server's payment zones (GET payment_zones), each as the
 * country it serves; a guest's choice is kept on the phone (PaymentZonePreferences).
 */
class CountryRepository(
    private val api: PaymentApi,
    private val tokenManager: TokenManager,
    private val guestCountryPreferences: PaymentZonePreferences,
    private val resourceProvider: ResourceProvider,
) {
    fun isGuest(): Boolean = tokenManager.isGuest()

    /** A zone of no country that the app knows is left out. */
    suspend fun getCountries(): List<CountryPresentationModel> =
        api.getCountries().paymentZones.mapNotNull { zone ->
            CountryCode.fromZone(zone)?.let { code ->
                CountryPresentationModel(
                    country = resourceProvider.getString(code.countryName),
                    countryCode = code,
                    paymentZone = zone,
                    image = CountryFlags.getFlagResId(code.code),
                )
            }
        }

    fun saveGuestCountry(paymentZone: String) = guestCountryPreferences.savePaymentZone(paymentZone)
}
