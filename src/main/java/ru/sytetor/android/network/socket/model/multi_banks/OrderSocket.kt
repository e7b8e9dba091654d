/*
 * Holds one order as it arrives over the socket, with Gson mapping hyphenated JSON keys onto
 * Kotlin properties through SerializedName. Properties without that annotation, such as
 * orders_cap, are matched by their own names. The class stores the fields and derives only
 * payment-method flags, all from the zone string compared with the SBP zone code.
 */
package ru.sytetor.android.network.socket.model.multi_banks

import ru.sytetor.android.network.response.location.id.Plan
import ru.sytetor.android.network.response.location.id.Plans
import ru.sytetor.android.presentation.payment.card.PaymentZone
import com.google.gson.annotations.SerializedName

/**
 * Defaults such as easyReturn true apply when the constructor is called from Kotlin, and the var
 * flags can be changed after creation.
 */
data class OrderSocket(
    val id: Int?,
    val bonus: String?,
    @SerializedName("charger-id")
    val chargerId: Any?,
    @SerializedName("charger-type")
    val chargerType: String,
    @SerializedName("current-info-text")
    val currentInfoText: String?,
    val date: String?,
    @SerializedName("display-number")
    val displayNumber: Int,
    @SerializedName("pay-after-time")
    val payAfterTime: Int,
    @SerializedName("status")
    val statusOrder: String,
    @SerializedName("sub-status")
    val subStatus: String?,
    @SerializedName("time-now")
    val timeNow: String,
    @SerializedName("true-pay-amount")
    val truePayAmount: Int,
    @SerializedName("user-id")
    val userId: Int,
    val orders_cap: Int?,
    val orders_remaining: Int?,
    val period_ended_at: String?,
    val zone: String,
    val plans: List<Plans>?,
    val plan: Plan?,
    @SerializedName("easy-return") var easyReturn: Boolean? = true,
    @SerializedName("is-paid-by-subscription")
    var isPaidBySubscription: Boolean? = false,
    @SerializedName("was-subscription-used")
    var wasSubscriptionUsed: Boolean? = false,
    @SerializedName("cumulative-amount")
    val cumulativeAmount: Double?,
    @SerializedName("holded-deposit-amount")
    val deposit: Double? = null,
    val partner: String?,
    @SerializedName("partners-pool-expires-at")
    val partnersPoolExpiredAt: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("charger-serial-number") val chargerSerialNumber: String?,
    @SerializedName("machine-types") val machineTypes: List<String>?,
    @SerializedName("vending-machine-type") val machineType: String?

) {
    // True for any zone except the SBP code, including a null-safe mismatch such as an unknown
    // zone.
    val isPaidByCard: Boolean
        get() = zone != PaymentZone.SBP.zoneCode()

    // Gives the same result as isPaidByCard, since it uses the identical comparison.
    val isPaidByCardOrSberPay: Boolean
        get() = zone != PaymentZone.SBP.zoneCode()

    // The exact opposite of the two flags above, so exactly one side holds for any zone.
    val isPaidBySbp: Boolean
        get() = zone == PaymentZone.SBP.zoneCode()
}
