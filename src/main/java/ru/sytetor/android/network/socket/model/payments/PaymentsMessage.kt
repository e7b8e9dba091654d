package ru.sytetor.android.network.socket.model.payments

import unnamed.we6

/**
 * Every property has a default, so no argument is required; requestId and status are never null.
 */
data class PaymentsMessage(
    @we6("request_id")
    val requestId: String = "",
    val status: String = "",
    val error: String? = null,
    val code: Int? = null,
    @we6("payment_system")
    val paymentSystem: String? = null,
    @we6("payment_form_url")
    val paymentFormUrl: String? = null,
)
