package unnamed

import android.location.Location

/**
 * A station of the full station list (GET locations, MediumLocationResponse) as the legacy number
 * screen and scanner rank it: where it is, and whether a power bank can be taken there or returned
 * into it. A station is working when its status is "ok".
 */
data class LocationUiEntity(
    val id: String,
    val coordinates: LocationCoordinates,
    private val status: String,
    val availableChargers: Int,
    val emptySlots: Int,
) {
    val isAvailable: Boolean
        get() = status == "ok"

    fun id(): String = id

    fun coordinates(): LocationCoordinates = coordinates

    fun canTake(): Boolean = isAvailable && availableChargers > 0

    fun canReturn(): Boolean = isAvailable && emptySlots > 0
}

/** A station's place. */
data class LocationCoordinates(val latitude: Double, val longitude: Double)

/** The place as an android Location, to measure distances from it. */
fun LocationCoordinates.toLocation(): Location = Location("").apply {
    latitude = this@toLocation.latitude
    longitude = this@toLocation.longitude
}
