/*
 * Holds the attribute block of an order received over the socket and read by Gson. @SerializedName
 * binds each hyphenated JSON key to a camelCase property, while orders_cap, orders_remaining,
 * period_ended_at, zone, bonus, date, plans, plan and partner are matched by their own names. Data
 * wraps one Attributes together with an id and a type.
 */
package ru.sytetor.android.network.socket.model

import com.google.gson.annotations.SerializedName

import ru.sytetor.android.network.response.location.id.Plan
import ru.sytetor.android.network.response.location.id.Plans

/**
 * The three subscription flags declare defaults, but Data passes all 28 arguments in order, so its
 * placeholder sets them to null rather than true or false.
 */
data class Attributes(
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
    val orders_remaining:Int?,
    val period_ended_at:String?,
    val zone: String,

    val plans: List<Plans>?,
    val plan:Plan?,

    @SerializedName("easy-return")
    var easyReturn:Boolean? = true,


    @SerializedName("is-paid-by-subscription")
    var isPaidBySubscription:Boolean? = false,

    @SerializedName("was-subscription-used")
    var wasSubscriptionUsed:Boolean? = false,


    @SerializedName("cumulative-amount")
    val cumulativeAmount: Double?,

    @SerializedName("holded-deposit-amount")
    val deposit: Double? = null,

    val partner:String?,

    @SerializedName("partners-pool-expires-at")
    val partnersPoolExpiredAt:String?,

    @SerializedName("color")
    val color : String?,

    @SerializedName("charger_serial_number")
    val chargerSerialNumber: String?,

    @SerializedName("machine-types")
    val machineTypes: List<String>?,
)
