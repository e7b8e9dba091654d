package unnamed

/**
 * The kind of partner subscription notice shown on the map: none, welcome (a new partner
 * subscription), its rents ran out, or it expired.
 */
enum class SubscriptionType {
    NONE,
    WELCOME,
    NOTIFICATION_END_OF_RENTS,
    NOTIFICATION_END_OF_LIFETIME,
}
