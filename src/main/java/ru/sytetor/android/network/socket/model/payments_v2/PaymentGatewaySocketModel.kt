package ru.sytetor.android.network.socket.model.payments_v2

import unnamed.we6

/**
 * Same shape as PaymentSocketModel, but the "message" payload is a PaymentsGatewayMessage.
 */
data class PaymentGatewaySocketModel(
    val identifier: String,
    @we6("message")
    val paymentsGatewayMessage: PaymentsGatewayMessage,
)
