package ru.sytetor.android.network.response.history

import unnamed.we6

data class Order(
    val id: String,
    val started_at: String,
    @we6("total_charged") val totalCharged: TotalCharged,
    @we6("was_subscription_used") val wasSubscriptionUsed: Boolean?
)
