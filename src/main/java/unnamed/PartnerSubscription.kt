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
{
    /** The names the list's rows read: the partner, the rents left, the logo (else the partner's name). */
    val name: String get() = partner
    val progress: Int get() = pool
    val imageUrl: String get() = logoUrl
    val label: String get() = partner
    val isAvailable: Boolean get() = isActive

    /** The partner's subscriptions carry no price: the row's price line stays hidden. */
    val price: String get() = ""

    /** The legacy station check's names: the partner and its rents used of total; no description, hours or period come with it. */
    val partnerName: String get() = partner
    val partnerDescription: String get() = ""
    val usedCount: Int get() = total - pool
    val totalCount: Int get() = total
    val workTime: String? get() = null
    val validPeriodInDays: Int? get() = null
}
