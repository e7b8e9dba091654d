package ru.sytetor.android.payments

import unnamed.JsonKey

/**
 * The JSON key message holds the payload, exposed here as data; identifier is non-null.
 */
data class SocketOrderV2Response(
    val identifier: String,
    @field:JsonKey("message") val data: SocketOrderV2ResponseData
)
