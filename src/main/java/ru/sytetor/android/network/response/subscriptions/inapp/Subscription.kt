/*
 * Describes one purchasable subscription plan from the server: price, currency, order cap, day
 * count, trial settings and optional display colors.
 */
package ru.sytetor.android.network.response.subscriptions.inapp

data class Subscription(
    val amount: Int,
    val currency: String,
    val custom_days_count: Int,
    val id: String,
    val orders_cap: Int,
    val price_without_subscription: Int?,
    val subscription_type: String,
    val title: String,
    val trial: Boolean,
    val trial_length: Int,
    val colors: List<String>?
)
