/*
 * Charged amount as a Double with its currency string, nested in Order.
 */
package ru.sytetor.android.network.response.history

data class TotalCharged(
    val amount: Double,
    val currency: String
)
