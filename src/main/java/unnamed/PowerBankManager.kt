package unnamed

/**
 * Keeps the state of the current power-bank take: the active order and the failed number entries
 * of this visit. update() starts a fresh visit when the main screen or the scanner is shown.
 */
class PowerBankManager {

    @Volatile
    private var errorCount: Int = 0

    @Volatile
    var activeOrderId: Int? = null
        private set

    /** Starts a new visit: failed entries of the last one no longer count. */
    fun update() {
        errorCount = 0
    }

    fun setActiveOrderId(orderId: Int?) {
        activeOrderId = orderId
    }

    fun getErrorCount(): Int = errorCount
}
