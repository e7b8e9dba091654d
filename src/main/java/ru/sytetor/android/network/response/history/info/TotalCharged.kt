/*
 * Pairs the charged amount with its currency as sent in the response.
 */
package ru.sytetor.android.network.response.history.info

data class TotalCharged(
    val amount: Double,
    val currency: String
)
