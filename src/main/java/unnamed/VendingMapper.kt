package unnamed

import android.location.Location
import ru.sytetor.android.network.response.location.id.VendingDto
import ru.sytetor.android.network.response.location.id.VendingDtoV3
import ru.sytetor.android.network.response.location.id.VendingWrapper

/**
 * A station from the API as the station card shows it: address, counts to take and return, the
 * week's opening hours (today's marked) and whether it is open now.
 */
class VendingMapper(private val scheduleMapper: VendingScheduleMapper) {
    /** A station checked by its number (GET /api/v3/vendings/{id}). */
    fun map(vending: VendingWrapper): VendingDtoV3? = vending.attributes

    fun mapSingleVending(vending: VendingDto): LocationPresentationModel {
        val schedule = scheduleMapper.buildScheduleFromDto(vending.workingTime.orEmpty(), vending.status.orEmpty())
        val latitude = vending.latitude
        val longitude = vending.longitude
        return LocationPresentationModel(
            id = vending.id ?: 0,
            status = vending.status.orEmpty(),
            name = vending.description.orEmpty(),
            address = vending.address.orEmpty(),
            amountTake = vending.numChargedChargers ?: 0,
            amountPut = vending.numEmptyCells ?: 0,
            workingTimeToday = schedule.schedule.firstOrNull { it.isSelected },
            workingTimeWeek = schedule.schedule,
            isOpened = schedule.isWorking == OpenCloseState.OPEN,
            payments = vending.plans?.payments.orEmpty(),
            location = if (latitude != null && longitude != null) {
                Location("").apply {
                    this.latitude = latitude
                    this.longitude = longitude
                }
            } else {
                null
            },
            photos = vending.photos.orEmpty(),
            howToFind = vending.howToFind.orEmpty(),
            isExtraBanksEnabled = vending.isExtraBanksEnabled == true,
            pinColor = vending.pinColor.orEmpty(),
        )
    }
}
