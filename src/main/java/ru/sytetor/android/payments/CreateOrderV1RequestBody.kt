/*
 * Order-creation body whose fields go out under the snake_case keys display_number, plan_id
 * (nullable) and href.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

internal data class CreateOrderV1RequestBody(
    @SerializedName("display_number") val vendingId: String,
    @SerializedName("plan_id") val planId: Int?,
    @SerializedName("href") val redirectUrl: String
)
