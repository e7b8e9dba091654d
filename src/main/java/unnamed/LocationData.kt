package unnamed

/**
 * One station (GET locations/{id}) as the legacy number screen and scanner offer it: its id (the
 * number it goes by), address and place, whether it works ("ok"), and how many power banks it has to
 * take and free cells to return into.
 */
data class LocationData(
    private val id: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    private val status: String,
    val availableChargers: Int,
    val emptySlots: Int,
) {
    val isOnline: Boolean
        get() = status == "ok"

    val number: String
        get() = id

    fun id(): String = id

    fun freeSlots(): Int = emptySlots

    fun availablePowerBanks(): Int = availableChargers
}
