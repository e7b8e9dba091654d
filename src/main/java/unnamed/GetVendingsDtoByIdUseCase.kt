package unnamed

import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.response.location.id.VendingsIdResponse

/**
 * The stations of a location: GET api/v2/vendings?location_id, in the zone of the signed-in user
 * or, for a guest, the country picked.
 */
class GetVendingsDtoByIdUseCase(
    private val apiService: ApiService,
    private val profileManager: ProfileManager,
    private val guestCountryPreferences: PaymentZonePreferences,
) {
    suspend operator fun invoke(locationId: Int): VendingsIdResponse {
        val zone = runCatching { profileManager.getLocalProfile().blockingGet()?.attributes?.zone }.getOrNull()
            ?: guestCountryPreferences.getPaymentZone()
            ?: ru.sytetor.android.presentation.payment.card.PaymentZone.RUS.zoneCode()
        return apiService.getVendingsById(locationId, zone)
    }
}
