package unnamed

import ru.sytetor.android.presentation.payment.card.PaymentZone

/**
 * The payment API a zone uses: OLD (the card is entered in the app, payments/add_card with a
 * cryptogram), V1 (api/v1, the bank's form, its result on the orders socket's PaymentsChannel) or
 * V2 (api/v2/cards, the bank's form, its result on the payments socket).
 */
enum class PaymentApiVersion {
    OLD, V1, V2;

    companion object {
        fun fromZone(zone: String): PaymentApiVersion = (PaymentZone.fromValue(zone) ?: PaymentZone.RUS).apiVersion
    }
}
