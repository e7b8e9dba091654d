package ru.sytetor.android.network.socket.model.payments_v2

import ru.sytetor.android.network.response.location.id.Plans
import unnamed.we6

data class Data(
    val bonus: String?,
    @we6("charger-id")
    val chargerId: Any?,
    @we6("charger-type")
    val chargerType: String,
    @we6("current-info-text")
    val currentInfoText: String,
    val date: String?,
    @we6("display-number")
    val displayNumber: Int,
    @we6("pay-after-time")
    val payAfterTime: Int,
    @we6("status")
    val statusOrder: String,
    @we6("sub-status")
    val subStatus: String?,
    @we6("time-now")
    val timeNow: String,
    @we6("true-pay-amount")
    val truePayAmount: Int,
    @we6("user-id")
    val userId: Int,
    val zone: String,
    val plan: Plans?,
    @we6("first-payment-amount")
    val firstPaymentAmount: Int,
    @we6("request-id")
    val requestId: String,
    val id: Int,
    @we6("charger_type")
    val type: String
)
