package ru.sytetor.android.network.response.registration

import unnamed.we6

/**
 * Amounts are Doubles, while counts and bonusScope are Ints. Contact details, smsAttempts,
 * currency, promotionalCode and the last two flags may be null; every other field is non-null.
 */
data class Attributes(
    val email: String?,
    val phone: String?,
    val status: String?,
    val zone: String?,
    @we6("sms-attempts")
    val smsAttempts: SmsAttempts?,
    @we6("bonus-score")
    val bonusScope: Int,
    @we6("charger-type")
    val chargerType: String,
    @we6("promotional-code")
    val promotionalCode: String?,
    @we6("taken-orders-count")
    val takenOrdersCount: Int,
    @we6("card-authorization-amount")
    val cardAuthorizationAmount: Double,
    @we6("card-authorization-currency")
    val cardAuthorizationCurrency: String?,
    @we6("debt-amount")
    val debtAmount: Double,
    @we6("is-newly-registered")
    val isNewRegisteredUser: Boolean,
    @we6("additional-chargers-available")
    val additionalChargersAvailable: Int,
    @we6("free-amount")
    val freeAmount: Boolean,
    @we6("is-next-order-subscription")
    val shouldTakeOrderBySubscription: Boolean?,
    @we6("show-banner")
    val showBanner: Boolean?
)
