package ru.sytetor.android.payments

import unnamed.JsonName

internal data class CreateOrderV1Response(
    @JsonName("request_id") val requestId: String,
    val data: OrderV1?,
    @JsonName("success") val isSuccess: Boolean = true,
    @JsonName("orderid") val orderId: Int,
    @JsonName("client_secret") val clientSecret: String?
)
