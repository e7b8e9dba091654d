/*
 * Holds the display data for one location, from its identity and address to its opening hours,
 * payment options, position, photos and pin color.
 */
package unnamed

import android.location.Location
import ru.sytetor.android.network.response.location.id.Payment
import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData

/**
 * Every property has a default value (zero, empty string, empty list, false or null), so the
 * no-argument constructor builds a blank model and callers can fill in only the fields they have.
 */
data class LocationPresentationModel(
    val id: Int = 0,
    val status: String = "",
    val name: String = "",
    val address: String = "",
    val amountTake: Int = 0,
    val amountPut: Int = 0,
    val navigateTime: String = "",
    val workingTimeToday: WorkingDayData? = null,
    val workingTimeWeek: List<WorkingDayData> = emptyList(),
    val isOpened: Boolean = false,
    val payments: List<Payment> = emptyList(),
    val location: Location? = null,
    val distanceToUser: Float? = null,
    val photos: List<String> = emptyList(),
    val howToFind: String = "",
    val isExtraBanksEnabled: Boolean = false,
    val pinColor: String = "",
)
