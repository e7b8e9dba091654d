package ru.sytetor.android.payments

import unnamed.JsonName

/**
 * Shares the display_number and plan_id keys with V1 and adds charger_type.
 */
internal data class CreateOrderV2RequestBody(
    @JsonName("display_number") val vendingId: String,
    @JsonName("charger_type") val chargerType: String,
    @JsonName("plan_id") val planId: Int?
)
