package unnamed

import ru.sytetor.android.network.api.LocationApi
import ru.sytetor.android.network.response.location.id.VendingWrapper

/** A station by its number, from the API (GET /api/v3/vendings/{id}). */
class VendingRepository(private val locationApi: LocationApi) {
    suspend fun getVending(id: Int): VendingWrapper = locationApi.getVendingByIdV3(id).data
}
