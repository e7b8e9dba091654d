/*
 * Pairs an identifier with an order reply read from the JSON message key.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

data class SocketOrderV2Response(
    val identifier: String,
    @field:SerializedName("message") val data: SocketOrderV2ResponseData
)
