package ru.sytetor.android.network.response.orders

import com.google.gson.annotations.SerializedName as c_2
import ru.sytetor.android.network.response.location.id.Plans

/**
 * chargerId is typed Any?, so any consumer has to check its runtime type before use; bonus, date,
 * subStatus and plan may be null.
 */
data class Attributes(
    val bonus: String?,
    @c_2("charger-id") val chargerId: Any?,
    @c_2("charger-type")val chargerType: String,
    @c_2("current-info-text") val currentInfoText: String,
    val date: String?,
    @c_2("display-number")val displayNumber: Int,
    @c_2("pay-after-time")val payAfterTime: Int,
    @c_2("status")val statusOrder: String,
    @c_2("sub-status")val subStatus: String?,
    @c_2("time-now") val timeNow: String,
    @c_2("true-pay-amount") val truePayAmount: Int,
    @c_2("user-id") val userId: Int,
    val zone: String,
    val plan: Plans?,
    @c_2("first-payment-amount")val firstPaymentAmount: Int,
    @c_2("request-id") val requestId: String,
)
