/*
 * A history subscription entry: an id, a title and a list of color strings.
 */
package ru.sytetor.android.network.response.subscriptions.inapp.history

data class SubscriptionTransaction(
    val colors: List<String>,
    val id: String,
    val title: String
)
