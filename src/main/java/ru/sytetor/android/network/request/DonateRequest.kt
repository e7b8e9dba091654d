/*
 * Carries a single integer donation amount for a request body.
 */
package ru.sytetor.android.network.request

data class DonateRequest(
    val amount: Int
)
