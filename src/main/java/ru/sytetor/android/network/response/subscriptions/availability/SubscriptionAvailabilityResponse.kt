/*
 * Holds server texts comparing access without and with a subscription, plus a button label, for a
 * subscription-availability screen.
 */
package ru.sytetor.android.network.response.subscriptions.availability

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the snake_case key in its annotation; an absent key leaves it
 * null.
 */
class SubscriptionAvailabilityResponse(
    @SerializedName("without_subscription_title") val withoutSubscriptionTitle: String? = null,
    @SerializedName("without_subscription_desc") val withoutSubscriptionDesc: String? = null,
    @SerializedName("with_subscription_title") val withSubscriptionTitle: String? = null,
    @SerializedName("with_subscription_desc") val withSubscriptionDesc: String? = null,
    @SerializedName("button_text") val buttonText: String? = null
)
