package unnamed

/**
 * One station (GET locations/{id}) as the legacy number screen offers it: its id, its address, and
 * how many power banks it has to take and free cells to return into.
 */
data class LocationData(
    private val id: String,
    val address: String,
    private val chargedChargers: Int,
    private val emptyCells: Int,
) {
    fun id(): String = id

    fun freeSlots(): Int = emptyCells

    fun availablePowerBanks(): Int = chargedChargers
}
