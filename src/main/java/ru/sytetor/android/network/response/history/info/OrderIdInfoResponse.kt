package ru.sytetor.android.network.response.history.info

import ru.sytetor.android.network.response.location.id.Plan
import unnamed.JsonName

/**
 * The finish time, finish vending and subscription flag are nullable, so display code must handle
 * each being absent independently.
 */
data class OrderIdInfoResponse(
    val id: String,
    @JsonName("started_at") val startedAt: String,
    @JsonName("started_vending") val startedVending: Vending,
    @JsonName("finished_at") val finishedAt: String?,
    @JsonName("finished_vending") val finishedVending: Vending?,
    @JsonName("total_charged") val totalCharged: TotalCharged,
    val transactions: List<Transaction>,
    val plan: Plan,
    @JsonName("was_subscription_used") val wasSubscriptionUsed: Boolean?
)
