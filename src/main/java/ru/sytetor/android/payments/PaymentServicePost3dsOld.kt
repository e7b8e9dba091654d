/*
 * Posts the 3-D Secure md and paRes with the zone code; the statuses "ok" and "check_order" count
 * as success and record the card and the zone.
 */
package ru.sytetor.android.payments

import ru.sytetor.android.presentation.payment.card.PaymentZone

suspend fun PaymentService.post3dsOld(
    paymentZone: PaymentZone?,
    md: String,
    paRes: String,
    isMobile: Boolean
): AddCardOldPost3dsResult {
    // A null zone is sent, and stored, as an empty code.
    val zone = paymentZone?.zoneCode() ?: ""
    return api.post3ds(
        md,
        paRes,
        zone,
        isMobile
    ).let { response -> when(response.status) {
        "check_order", "ok" -> AddCardOldPost3dsResult.Success.INSTANCE.also {
            setCardAdded()
            setUserPaymentZone(zone)
        }
        else -> AddCardOldPost3dsResult.Fail.INSTANCE
    }}
}
