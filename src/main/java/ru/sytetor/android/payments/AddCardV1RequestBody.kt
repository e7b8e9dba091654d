package ru.sytetor.android.payments

import unnamed.we6

/**
 * cryptogram defaults to null, so a body can be built from paymentSystem alone.
 */
data class AddCardV1RequestBody(
    @we6("payment_system")
    val paymentSystem: String,
    @we6("card_cryptogram_packet")
    val cryptogram: String? = null
)
