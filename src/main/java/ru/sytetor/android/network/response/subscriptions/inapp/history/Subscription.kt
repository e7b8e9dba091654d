/*
 * Immutable value holder for one subscription record; data-class equality compares all nine
 * fields.
 */
package ru.sytetor.android.network.response.subscriptions.inapp.history

data class Subscription(
    val amount: Int,
    val colors: List<String>,
    val custom_days_count: Int,
    val id: String,
    val orders_cap: Int,
    val subscription_type: String,
    val title: String,
    val trial: Boolean,
    val trial_length: Int
)
