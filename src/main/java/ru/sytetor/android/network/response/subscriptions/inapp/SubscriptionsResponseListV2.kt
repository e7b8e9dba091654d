/*
 * Wraps a subscriptions list whose items are SubscriptionsResponseV2 objects rather than
 * Subscription.
 */
package ru.sytetor.android.network.response.subscriptions.inapp

import java.util.ArrayList

data class SubscriptionsResponseListV2(
    val subscriptions: ArrayList<SubscriptionsResponseV2>
)
