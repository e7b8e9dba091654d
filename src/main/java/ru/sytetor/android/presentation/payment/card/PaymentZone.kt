package ru.sytetor.android.presentation.payment.card

/**
 * The payment zones a profile can belong to; the server sends the name of the entry.
 */
enum class PaymentZone(val isSupported: Boolean = true) {
    RUS,
    RUS_SBER,
    SBP,
    KZ_CHARGE,
    KAZ,
    KZBZ,
    KGZ,
    BLR_BEPAID;

    /** The code the server knows the zone by. */
    fun zoneCode(): String = name

    companion object {
        fun fromValue(value: String): PaymentZone? = values().firstOrNull { it.name == value }
    }
}
