/*
 * Pairs two history lists, subscriptions and payment transactions, linkable through
 * subscription_id.
 */
package ru.sytetor.android.network.response.subscriptions.inapp.history

data class HistorySubscriptionResponse(
    val subscriptions: List<SubscriptionTransaction>,
    val transactions: List<Transaction>
)
