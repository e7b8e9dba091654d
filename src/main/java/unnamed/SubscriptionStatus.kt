package unnamed

/**
 * The user's subscription state as SubscribeManager stores it (value is the stored text).
 */
enum class SubscriptionStatus(val value: String) {
    NONE("none"),
    ACTIVE("active"),
    PAYMENT_FAILS("payment_fails"),
    FINISHED_CAP("finished_cap")
}
