/*
 * Tells the server which country the user picked, tags analytics with it as the user zone, then
 * waits for a profile re-sync, in that order.
 */
package unnamed

import kotlinx.coroutines.flow.collect
import org.json.JSONObject
import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.request.payment_zone.SelectPaymentZoneRequest

class SelectCountryUseCase(
    private val api: ApiService,
    private val profileManager: ProfileManager,
    private val analyticsManager: EventTracker,
) {
    suspend fun execute(country: String) {
        val request = SelectPaymentZoneRequest(country)
        api.selectCountry(request)
        val properties = JSONObject().apply {
            put("user-zone", country)
        }
        analyticsManager.sendUserProperties(properties)
        // Collecting with no action drains the sync flow, so execute only returns once that flow
        // completes.
        profileManager.syncProfileSuspend().collect()
    }
}
