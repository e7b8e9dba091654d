package ru.sytetor.android.network.socket.model.multi_banks

import ru.sytetor.android.network.response.location.id.Plan
import ru.sytetor.android.network.response.location.id.Plans
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.Json

data class OrderSocket(
    val id: Int?,
    val bonus: String?,
    @Json("charger-id")
    val chargerId: Any?,
    @Json("charger-type")
    val chargerType: String,
    @Json("current-info-text")
    val currentInfoText: String?,
    val date: String?,
    @Json("display-number")
    val displayNumber: Int,
    @Json("pay-after-time")
    val payAfterTime: Int,
    @Json("status")
    val statusOrder: String,
    @Json("sub-status")
    val subStatus: String?,
    @Json("time-now")
    val timeNow: String,
    @Json("true-pay-amount")
    val truePayAmount: Int,
    @Json("user-id")
    val userId: Int,
    val orders_cap: Int?,
    val orders_remaining: Int?,
    val period_ended_at: String?,
    val zone: String,
    val plans: List<Plans>?,
    val plan: Plan?,
    @Json("easy-return") var easyReturn: Boolean? = true,
    @Json("is-paid-by-subscription")
    var isPaidBySubscription: Boolean? = false,
    @Json("was-subscription-used")
    var wasSubscriptionUsed: Boolean? = false,
    @Json("cumulative-amount")
    val cumulativeAmount: Double?,
    @Json("holded-deposit-amount")
    val deposit: Double? = null,
    val partner: String?,
    @Json("partners-pool-expires-at")
    val partnersPoolExpiredAt: String?,
    @Json("color") val color: String?,
    @Json("charger-serial-number") val chargerSerialNumber: String?,
    @Json("machine-types") val machineTypes: List<String>?,
    @Json("vending-machine-type") val machineType: String?

) {
    /**
     * Any zone that is not the SBP zone value counts as card payment.
     */
    val isPaidByCard: Boolean
        get() = zone != PaymentZone.SBP.zoneValue()

    /**
     * Same test as isPaidByCard: every zone other than the SBP zone value gives true, so card and
     * SberPay are not told apart here.
     */
    val isPaidByCardOrSberPay: Boolean
        get() = zone != PaymentZone.SBP.zoneValue()

    /**
     * Always the negation of isPaidByCard for the same zone.
     */
    val isPaidBySbp: Boolean
        get() = zone == PaymentZone.SBP.zoneValue()
}
