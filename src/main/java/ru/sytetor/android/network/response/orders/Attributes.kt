/*
 * Holds the attribute set of one order as Gson maps it from JSON, nested in Data, which
 * OrdersResponse may carry; @SerializedName ties each hyphenated JSON key to its camelCase
 * property.
 */
package ru.sytetor.android.network.response.orders

import com.google.gson.annotations.SerializedName
import ru.sytetor.android.network.response.location.id.Plans

/**
 * No parameter has a default, so Gson builds this without a constructor: a missing key leaves even
 * a non-null property null.
 */
data class Attributes(
    val bonus: String?,
    @SerializedName("charger-id") val chargerId: Any?,
    @SerializedName("charger-type")val chargerType: String,
    @SerializedName("current-info-text") val currentInfoText: String,
    val date: String?,
    @SerializedName("display-number")val displayNumber: Int,
    @SerializedName("pay-after-time")val payAfterTime: Int,
    @SerializedName("status")val statusOrder: String,
    @SerializedName("sub-status")val subStatus: String?,
    @SerializedName("time-now") val timeNow: String,
    @SerializedName("true-pay-amount") val truePayAmount: Int,
    @SerializedName("user-id") val userId: Int,
    val zone: String,
    val plan: Plans?,
    @SerializedName("first-payment-amount")val firstPaymentAmount: Int,
    @SerializedName("request-id") val requestId: String,
)
