/*
 * Models registration attributes as Gson reads them, mapping hyphenated JSON keys onto camelCase
 * properties. It covers contact data, status, zone, SMS attempts, bonus, order and card
 * authorization figures, debt, and new-user, subscription and banner flags.
 */
package ru.sytetor.android.network.response.registration

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties mark keys the response may omit or send as null; the rest are declared
 * non-null.
 */
data class Attributes(
    val email: String?,
    val phone: String?,
    val status: String?,
    val zone: String?,
    @SerializedName("sms-attempts")
    val smsAttempts: SmsAttempts?,
    @SerializedName("bonus-score")
    val bonusScope: Int,
    @SerializedName("charger-type")
    val chargerType: String,
    @SerializedName("promotional-code")
    val promotionalCode: String?,
    @SerializedName("taken-orders-count")
    val takenOrdersCount: Int,
    @SerializedName("card-authorization-amount")
    val cardAuthorizationAmount: Double,
    @SerializedName("card-authorization-currency")
    val cardAuthorizationCurrency: String?,
    @SerializedName("debt-amount")
    val debtAmount: Double,
    @SerializedName("is-newly-registered")
    val isNewRegisteredUser: Boolean,
    @SerializedName("additional-chargers-available")
    val additionalChargersAvailable: Int,
    @SerializedName("free-amount")
    val freeAmount: Boolean,
    @SerializedName("is-next-order-subscription")
    val shouldTakeOrderBySubscription: Boolean?,
    @SerializedName("show-banner")
    val showBanner: Boolean?
)
