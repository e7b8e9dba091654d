package unnamed

import ru.sytetor.android.network.response.location.id.LocationIdResponse

/** Maps one station (GET locations/{id}) to the legacy screens' LocationData; a missing count counts as none. */
class LocationIdUiMapper {
    fun map(response: LocationIdResponse): LocationData {
        val data = response.data!!
        return LocationData(
            id = data.id.toString(),
            address = data.attributes.address,
            chargedChargers = data.attributes.numChargedChargers ?: 0,
            emptyCells = data.attributes.numEmptyCells,
        )
    }
}
