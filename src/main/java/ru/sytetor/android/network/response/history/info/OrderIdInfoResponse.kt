/*
 * Maps one order's details from JSON via Gson, with SerializedName turning snake_case keys into
 * camelCase properties.
 */
package ru.sytetor.android.network.response.history.info

import ru.sytetor.android.network.response.location.id.Plan
import com.google.gson.annotations.SerializedName

/**
 * finishedAt, finishedVending and wasSubscriptionUsed are nullable and may be absent, while the
 * other fields are expected to be present.
 */
data class OrderIdInfoResponse(
    val id: String,
    @SerializedName("started_at") val startedAt: String,
    @SerializedName("started_vending") val startedVending: Vending,
    @SerializedName("finished_at") val finishedAt: String?,
    @SerializedName("finished_vending") val finishedVending: Vending?,
    @SerializedName("total_charged") val totalCharged: TotalCharged,
    val transactions: List<Transaction>,
    val plan: Plan,
    @SerializedName("was_subscription_used") val wasSubscriptionUsed: Boolean?
)
