package ru.sytetor.android.network.socket.model.payments

import unnamed.we6

/**
 * identifier is held as given; the payload sits under the "message" key, not the property name.
 */
data class PaymentSocketModel(
    val identifier: String,
    @we6("message")
    val paymentsMessage: PaymentsMessage,
)
