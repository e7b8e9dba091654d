/*
 * Gson-mapped charging-order data for the v2 payments socket, using mostly hyphenated JSON keys,
 * with an optional Plans object nested inside.
 */
package ru.sytetor.android.network.socket.model.payments_v2

import ru.sytetor.android.network.response.location.id.Plans
import com.google.gson.annotations.SerializedName

/**
 * Both "charger-type" (chargerType) and "charger_type" (type) are read as separate fields.
 * chargerId is typed Any?, so Gson fills it with whatever the JSON holds, for example a Double for
 * a number or a String for text.
 */
data class Data(
    val bonus: String?,
    @SerializedName("charger-id")
    val chargerId: Any?,
    @SerializedName("charger-type")
    val chargerType: String,
    @SerializedName("current-info-text")
    val currentInfoText: String,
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
    val zone: String,
    val plan: Plans?,
    @SerializedName("first-payment-amount")
    val firstPaymentAmount: Int,
    @SerializedName("request-id")
    val requestId: String,
    val id: Int,
    @SerializedName("charger_type")
    val type: String
)
