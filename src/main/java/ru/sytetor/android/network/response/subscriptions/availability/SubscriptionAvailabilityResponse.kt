package ru.sytetor.android.network.response.subscriptions.availability

import unnamed.JsonName

/**
 * Every field defaults to null, so a payload missing any text still builds; callers must handle
 * null.
 */
class SubscriptionAvailabilityResponse(
    @JsonName("without_subscription_title") val withoutSubscriptionTitle: String? = null,
    @JsonName("without_subscription_desc") val withoutSubscriptionDesc: String? = null,
    @JsonName("with_subscription_title") val withSubscriptionTitle: String? = null,
    @JsonName("with_subscription_desc") val withSubscriptionDesc: String? = null,
    @JsonName("button_text") val buttonText: String? = null
)
