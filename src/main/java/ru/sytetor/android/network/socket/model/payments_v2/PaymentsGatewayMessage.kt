package ru.sytetor.android.network.socket.model.payments_v2

import unnamed.we6

/**
 * Only order is non-null; every other field defaults to null, and success has no default but may
 * still be null.
 */
data class PaymentsGatewayMessage(
    val error: String? = null,
    val code: Int? = null,
    @we6("payment_system") val paymentSystem: String? = null,
    @we6("url") val paymentFormUrl: String? = null,
    val order: Data,
    val success: Boolean?,
    val payment_way: String? = null,
    @we6("error_code") val errorCode: String? = null
)
