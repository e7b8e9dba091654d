package unnamed

/**
 * A partner's subscription the user holds: pool free rents remain of total, valid from startedAt to
 * expiredAt.
 */
data class PartnerSubscription(
    val id: Int,
    val startedAt: String?,
    val expiredAt: String,
    val total: Int,
    val pool: Int,
    val isActive: Boolean,
    val color: String,
    val logoUrl: String,
    val partner: String
)
