package unnamed

/**
 * The status of a rent (order) as the server sends it; key is that text.
 */
enum class LeaseStatus(val key: String) {
    NEW("new"),
    ACTIVE("active"),
    PAID("paid"),
    FINISHED("finished"),
    BROKEN("broken"),
    PAYMENT_FAILS("payment_fails"),
    SWALLOW_CHARGER("swallow_charger");

    fun value(): String = key

    /** The rent waits for the user: its payment failed, or the station kept the power bank. */
    val needsAttention: Boolean
        get() = this == PAYMENT_FAILS || this == SWALLOW_CHARGER

    companion object {
        /** null for a status this app does not know. */
        fun fromValue(value: String): LeaseStatus? = values().firstOrNull { it.key == value }
    }
}
