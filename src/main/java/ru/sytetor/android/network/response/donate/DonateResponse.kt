/*
 * Donation result carrying an id, bonuses added, a success flag and an optional status.
 */
package ru.sytetor.android.network.response.donate

data class DonateResponse(
    val donation_id: Int,
    val status: String?,
    val success: Boolean,
    val bonuses_added:Int
)
