/*
 * Wraps the list of subscription plans found under the subscriptions key.
 */
package ru.sytetor.android.network.response.subscriptions.inapp

import java.util.ArrayList

data class SubscriptionsResponse(
    val subscriptions: ArrayList<Subscription>
)
