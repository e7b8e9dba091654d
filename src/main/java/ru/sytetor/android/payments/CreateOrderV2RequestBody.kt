/*
 * Second order-creation body, mapping vendingId to display_number, chargerType to charger_type and
 * the nullable planId to plan_id.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

internal data class CreateOrderV2RequestBody(
    @SerializedName("display_number") val vendingId: String,
    @SerializedName("charger_type") val chargerType: String,
    @SerializedName("plan_id") val planId: Int?
)
