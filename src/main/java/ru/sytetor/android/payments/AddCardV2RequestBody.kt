package ru.sytetor.android.payments

import unnamed.we6

/**
 * platform defaults to "Android", so callers supply only zone and paymentSystem.
 */
data class AddCardV2RequestBody(
    val zone: String,
    val platform: String = "Android",
    @we6("payment_system")
    val paymentSystem: String,
)
