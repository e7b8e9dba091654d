/*
 * Add-card request body for SberPay, which sends the app deeplink as app_deeplink.
 */
package ru.sytetor.android.payments

import ru.sytetor.android.presentation.payment.card.PaymentZone
import com.google.gson.annotations.SerializedName

/**
 * Only deeplink is required; the defaults fill in "sberpay", PaymentZone.RUS_SBER's zone code and
 * "Android".
 */
data class AddCardViaSberPayRequestBody(
    @SerializedName(value = "app_deeplink")
    val deeplink: String,
    @SerializedName(value = "payment_system")
    val paymentSystem: String = "sberpay",
    val zone: String = PaymentZone.RUS_SBER.zoneCode(),
    val platform: String = "Android"
)
