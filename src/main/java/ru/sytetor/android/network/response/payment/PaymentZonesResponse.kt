package ru.sytetor.android.network.response.payment

import unnamed.we6

/**
 * Zones are plain Strings, and the list type itself allows an empty list.
 */
data class PaymentZonesResponse(
    @we6("payment_zones")
    val paymentZones: List<String>
)
