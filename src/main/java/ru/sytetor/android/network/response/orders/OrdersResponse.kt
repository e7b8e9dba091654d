/*
 * Top-level order reply; since every property has a default, Gson keeps those defaults for absent
 * keys.
 */
package ru.sytetor.android.network.response.orders

import com.google.gson.annotations.SerializedName

data class OrdersResponse(
    val data: Data? = null,
    val success: Boolean = true,
    val orderid: Int = 0,
    val client_secret: String? = null,
    @SerializedName("request_id") val requestId: String = "",
)
