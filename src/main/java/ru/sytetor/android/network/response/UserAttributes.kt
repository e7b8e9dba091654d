package ru.sytetor.android.network.response

import ru.sytetor.android.network.response.registration.SmsAttempts
import com.google.gson.annotations.SerializedName

/**
 * The keys in the SerializedName annotations differ from the property names, so renaming a property leaves
 * its key unchanged. ballance, bonusScope, takenOrdersCount, isNewRegisteredUser,
 * additionalChargersAvailable and freeAmount are non-null with no default, so every construction
 * must supply them.
 */
data class UserAttributes(
    val ballance: Int,
    val email: String?,
    @field:SerializedName("first-name") val firstName: String?,
    val image: String?,
    @field:SerializedName("last-name") val lastName: String?,
    val phone: String?,
    val status: String?,
    @field:SerializedName("zone") val zone: String?,
    @field:SerializedName("sms-attempts") val smsAttempts: SmsAttempts?,
    @field:SerializedName("bonus-score") val bonusScope: Int,
    @field:SerializedName("promotional-code") val promotionalCode: String?,
    @field:SerializedName("taken-orders-count") val takenOrdersCount: Int,
    @field:SerializedName("are-bonuses-available") val areBonusesAvailable: Boolean?,
    @field:SerializedName("user-type") val userType: String?,
    @field:SerializedName("is-newly-registered") val isNewRegisteredUser: Boolean,
    @field:SerializedName("debt-amount") val debtAmount: Double?,
    @field:SerializedName("card-authorization-currency") val cardAuthorizationCurrency: String?,
    @field:SerializedName("additional-chargers-available") val additionalChargersAvailable: Int,
   @field:SerializedName("free-amount") val freeAmount: Boolean,
   @field:SerializedName("is-next-order-subscription") val shouldTakeOrderBySubscription: Boolean?,
   @field:SerializedName("show-banner") val showBanner: Boolean?
)
