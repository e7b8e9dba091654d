package ru.sytetor.android.payments

import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.we6

/**
 * Only deeplink must be given; paymentSystem, zone and platform all fall back to defaults.
 */
data class AddCardViaSberPayRequestBody(
    @we6(value = "app_deeplink")
    val deeplink: String,
    @we6(value = "payment_system")
    val paymentSystem: String = "sberpay",
    val zone: String = PaymentZone.RUS_SBER.zoneCode(),
    val platform: String = "Android"
)
