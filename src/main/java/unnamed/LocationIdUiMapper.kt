package unnamed

import ru.sytetor.android.network.response.location.id.LocationIdResponse

/**
 * Maps one station (GET locations/{id}) to the legacy screens' LocationData; the callers ask only for
 * stations picked by their coordinates. A missing count counts as none.
 */
class LocationIdUiMapper {
    fun map(response: LocationIdResponse): LocationData {
        val data = response.data!!
        return LocationData(
            id = data.id.toString(),
            address = data.attributes.address,
            latitude = data.attributes.latitude!!,
            longitude = data.attributes.longitude!!,
            status = data.attributes.status,
            availableChargers = data.attributes.numChargedChargers ?: 0,
            emptySlots = data.attributes.numEmptyCells,
        )
    }
}
