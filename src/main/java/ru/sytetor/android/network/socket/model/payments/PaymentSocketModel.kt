/*
 * Gson-mapped socket payload that pairs an identifier with the JSON "message" object, read as
 * PaymentsMessage.
 */
package ru.sytetor.android.network.socket.model.payments

import com.google.gson.annotations.SerializedName

data class PaymentSocketModel(
    val identifier: String,
    @SerializedName("message")
    val paymentsMessage: PaymentsMessage,
)
