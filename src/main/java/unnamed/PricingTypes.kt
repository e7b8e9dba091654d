package unnamed

import ru.sytetor.android.presentation.payment.card.PaymentZone

/**
 * Which pricing page a user of a payment zone sees.
 */
object PricingTypes {

    /** The pricing page address for the zone; an unknown or missing zone gets the Russian page. */
    fun fromZone(zone: String?): String = when (zone?.let { PaymentZone.fromValue(it) }) {
        PaymentZone.KZ_CHARGE, PaymentZone.KAZ, PaymentZone.KZBZ -> PageType.PRICING_KZ
        PaymentZone.BLR_BEPAID -> PageType.PRICING_BY
        PaymentZone.KGZ -> PageType.PRICING_KG
        else -> PageType.PRICING
    }.toString()
}
