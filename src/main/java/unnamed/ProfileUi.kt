package unnamed

import ru.sytetor.android.presentation.payment.card.PaymentZone

/**
 * The signed-in user as the drawer header shows it. badgeCount marks bonuses waiting to be used.
 */
data class ProfileUi(
    val userId: String?,
    val name: String,
    val phone: String?,
    val bonusScore: Int,
    val badgeCount: Int,
    val paymentZone: String?,
    /** The rents the user has taken (the main screen's custom alert counts them). */
    val takenOrdersCount: Int = 0
) {
    /** An unknown or missing zone counts as the Russian one. */
    fun zone(): PaymentZone = PaymentZone.fromValue(paymentZone ?: "") ?: PaymentZone.RUS
}
