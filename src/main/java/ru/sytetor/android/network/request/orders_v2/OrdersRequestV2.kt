/*
 * Gson annotations map these camel-case properties to snake_case JSON keys, and only the plan id
 * may be null.
 */
package ru.sytetor.android.network.request.orders_v2

import com.google.gson.annotations.SerializedName

data class OrdersRequestV2(
    @SerializedName("display_number") val displayNumber: String,
    @SerializedName("plan_id") val planId: Int?,
    @SerializedName("charger_type") val chargerType: String,

    )
