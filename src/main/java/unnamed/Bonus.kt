package unnamed

/** The user's bonuses: points, own promo code, its invite link, whether gifts are open, currency. */
class Bonus(
    val count: Int,
    val promoCode: String?,
    val link: String,
    val isGiftAvailable: Boolean,
    val currency: Currency2
)
