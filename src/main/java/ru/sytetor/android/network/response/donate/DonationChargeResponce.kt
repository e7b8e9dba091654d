/*
 * Wraps the donate-package Data, with its status and transaction info, together with a success
 * flag.
 */
package ru.sytetor.android.network.response.donate

data class DonationChargeResponce(
    val data: Data,
    val success: Boolean
)
