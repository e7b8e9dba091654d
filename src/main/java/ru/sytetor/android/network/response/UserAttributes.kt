package ru.sytetor.android.network.response

import ru.sytetor.android.network.response.registration.SmsAttempts
import unnamed.we6

/**
 * The keys in the we6 annotations differ from the property names, so renaming a property leaves
 * its key unchanged. ballance, bonusScope, takenOrdersCount, isNewRegisteredUser,
 * additionalChargersAvailable and freeAmount are non-null with no default, so every construction
 * must supply them.
 */
data class UserAttributes(
    val ballance: Int,
    val email: String?,
    @field:we6("first-name") val firstName: String?,
    val image: String?,
    @field:we6("last-name") val lastName: String?,
    val phone: String?,
    val status: String?,
    @field:we6("zone") val zone: String?,
    @field:we6("sms-attempts") val smsAttempts: SmsAttempts?,
    @field:we6("bonus-score") val bonusScope: Int,
    @field:we6("promotional-code") val promotionalCode: String?,
    @field:we6("taken-orders-count") val takenOrdersCount: Int,
    @field:we6("are-bonuses-available") val areBonusesAvailable: Boolean?,
    @field:we6("user-type") val userType: String?,
    @field:we6("is-newly-registered") val isNewRegisteredUser: Boolean,
    @field:we6("debt-amount") val debtAmount: Double?,
    @field:we6("card-authorization-currency") val cardAuthorizationCurrency: String?,
    @field:we6("additional-chargers-available") val additionalChargersAvailable: Int,
   @field:we6("free-amount") val freeAmount: Boolean,
   @field:we6("is-next-order-subscription") val shouldTakeOrderBySubscription: Boolean?,
   @field:we6("show-banner") val showBanner: Boolean?
)
