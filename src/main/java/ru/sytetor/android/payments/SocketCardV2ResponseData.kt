package ru.sytetor.android.payments

import unnamed.JsonKey

/**
 * All fields are nullable; the JSON keys url and payment_way map to renamed properties.
 */
data class SocketCardV2ResponseData(
    @field:JsonKey("url") val paymentUrl: String?,
    @field:JsonKey("payment_way") val paymentWay: String?,
    val success: Boolean?,
    val error: String? = null,
    val code: Int? = null
)
