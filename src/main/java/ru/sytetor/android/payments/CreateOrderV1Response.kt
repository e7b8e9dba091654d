/*
 * Parsed reply to order creation, carrying request and order identifiers, an optional OrderV1
 * payload, an optional client secret, and a flag read from the success key.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

internal data class CreateOrderV1Response(
    @SerializedName("request_id") val requestId: String,
    val data: OrderV1?,
    @SerializedName("success") val isSuccess: Boolean = true,
    @SerializedName("orderid") val orderId: Int,
    @SerializedName("client_secret") val clientSecret: String?
)
