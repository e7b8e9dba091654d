package ru.sytetor.android.presentation.payment.card

import unnamed.PaymentApiVersion

/**
 * The payment zones a profile can belong to; the server sends the name of the entry.
 */
enum class PaymentZone(
    /** The name the server and the analytics know the zone's payment system by. */
    val paymentSystem: String,
    /** The API that adds a card and pays in this zone. */
    val apiVersion: PaymentApiVersion,
    val isSupported: Boolean = true,
) {
    RUS("smartvista", PaymentApiVersion.V1),
    RUS_SBER("sberbank", PaymentApiVersion.V2),
    SBP("sbp", PaymentApiVersion.V2),
    KZ_CHARGE("tiptoppay", PaymentApiVersion.OLD),
    KAZ("quasavia", PaymentApiVersion.OLD),
    KZBZ("quasavia", PaymentApiVersion.OLD),
    KGZ("kgz", PaymentApiVersion.V2),
    BLR_BEPAID("bepaid", PaymentApiVersion.V2);

    /** SberPay (linking a card through the Sber app) is offered in the Sber zone. */
    fun isSberPayEnabled(): Boolean = this == RUS_SBER

    /** The card is entered in the app (OLD API) rather than in the bank's form. */
    fun isCardPayEnabled(): Boolean = apiVersion == PaymentApiVersion.OLD

    /** The Sber zone has its own gift page (Spasibo bonuses). */
    fun isPromoZone(): Boolean = this == RUS_SBER

    /** The code the server knows the zone by. */
    fun zoneCode(): String = name

    companion object {
        fun fromValue(value: String): PaymentZone? = values().firstOrNull { it.name == value }

        /** The codes of the zones the app serves. */
        fun supportedZones(): List<String> = values().filter { it.isSupported }.map { it.zoneCode() }

        /** The zone of this code; an unknown code counts as RUS (as the charge's 3-D Secure step does). */
        fun fromString(value: String): PaymentZone = fromValue(value) ?: RUS

        /** The zone of a profile that names none. */
        fun getDefault(): PaymentZone = RUS
    }
}
