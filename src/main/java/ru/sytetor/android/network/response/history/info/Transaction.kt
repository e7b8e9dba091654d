package ru.sytetor.android.network.response.history.info

import unnamed.JsonName

/**
 * Each transaction keeps its own currency, separate from the order's TotalCharged currency.
 */
data class Transaction(
    val amount: Double,
    @JsonName("check_url") val checkUrl: String,
    val currency: String,
    val id: String
)
