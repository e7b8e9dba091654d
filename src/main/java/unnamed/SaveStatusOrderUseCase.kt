package unnamed

/**
 * Keeps the lease status in step with the user's orders on the socket: a running rent (active, or
 * a power bank the station kept) wins, otherwise the status of the last order; no orders clear it.
 */
class SaveStatusOrderUseCase(private val paymentManager: PaymentManager) {
    operator fun invoke(statuses: List<String>) {
        val running = statuses.lastOrNull {
            it == LeaseStatus.ACTIVE.key || it == LeaseStatus.SWALLOW_CHARGER.key
        }
        val status = running ?: statuses.lastOrNull()
        if (status == null) {
            paymentManager.clearLeaseStatus()
        } else {
            paymentManager.setLeaseStatus(status)
        }
    }
}
