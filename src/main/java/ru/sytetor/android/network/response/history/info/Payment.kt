/*
 * Carries a payment amount and message; next may hold any value or null.
 */
package ru.sytetor.android.network.response.history.info

data class Payment(
    val amount: Double,
    val message: String,
    val next: Any?
)
