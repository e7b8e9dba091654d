package ru.sytetor.android.network.response.orders

import com.google.gson.annotations.SerializedName as c_2

/**
 * success defaults to true; data and client_secret may be null.
 */
data class OrdersResponse(
    val data: Data?,
    val success: Boolean = true,
    val orderid: Int,
    val client_secret: String?,
    @c_2("request_id") val requestId: String,
)
