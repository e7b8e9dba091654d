/*
 * Gson-mapped v2 socket payload that pairs an identifier with the JSON "message" object.
 */
package ru.sytetor.android.network.socket.model.payments_v2

import com.google.gson.annotations.SerializedName

data class PaymentGatewaySocketModel(
    val identifier: String,
    @SerializedName("message")
    val paymentsGatewayMessage: PaymentsGatewayMessage,
)
