package unnamed

import ru.sytetor.android.network.response.location.mediumresponse.MediumLocationResponse

/**
 * Maps a station of the full list to the legacy screens' LocationUiEntity. The callers keep only
 * stations with both coordinates; a missing count counts as none.
 */
class MediumLocationUiMapper {
    fun mapIn(response: MediumLocationResponse): LocationUiEntity = LocationUiEntity(
        id = response.id,
        coordinates = LocationCoordinates(response.attributes.latitude!!, response.attributes.longitude!!),
        status = response.attributes.status,
        availableChargers = response.attributes.numChargedChargers ?: 0,
        emptySlots = response.attributes.numEmptyCells ?: 0,
    )
}
