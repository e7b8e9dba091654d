/*
 * Gson model of a payments gateway message: error text and codes, the payment system and payment
 * form URL, an order and a success flag.
 */
package ru.sytetor.android.network.socket.model.payments_v2

import com.google.gson.annotations.SerializedName

data class PaymentsGatewayMessage(
    val error: String? = null,
    val code: Int? = null,
    @SerializedName("payment_system") val paymentSystem: String? = null,
    @SerializedName("url") val paymentFormUrl: String? = null,
    val order: Data,
    val success: Boolean?,
    val payment_way: String? = null,
    @SerializedName("error_code") val errorCode: String? = null
)
