/*
 * One past order in the history, where Gson maps the snake_case keys total_charged and
 * was_subscription_used onto camelCase properties.
 */
package ru.sytetor.android.network.response.history

import com.google.gson.annotations.SerializedName

data class Order(
    val id: String,
    val started_at: String,
    @SerializedName("total_charged") val totalCharged: TotalCharged,
    @SerializedName("was_subscription_used") val wasSubscriptionUsed: Boolean?
)
