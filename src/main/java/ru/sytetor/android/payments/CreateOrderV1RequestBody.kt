package ru.sytetor.android.payments

import unnamed.JsonName

/**
 * Unlike the V2 body, this sends a redirect href and no charger type.
 */
internal data class CreateOrderV1RequestBody(
    @JsonName("display_number") val vendingId: String,
    @JsonName("plan_id") val planId: Int?,
    @JsonName("href") val redirectUrl: String
)
