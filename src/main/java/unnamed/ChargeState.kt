package unnamed

/**
 * The charge (take) button on the map: ready to take a power bank, a rental being started, or a
 * failed start; and whether the button shows.
 */
data class ChargeState(
    val status: Status = Status.READY,
    val visible: Boolean = true,
) {
    enum class Status { READY, CHARGING, ERROR }

    fun isReady() = status == Status.READY
    fun isCharging() = status == Status.CHARGING
    fun isError() = status == Status.ERROR
    fun isVisible() = visible
}
