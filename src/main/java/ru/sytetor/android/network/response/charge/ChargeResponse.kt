/*
 * Wraps the charge data with a success flag and an optional status string.
 */
package ru.sytetor.android.network.response.charge

data class ChargeResponse(
    val data: Data,
    val success: Boolean,
    val status: String?
)
