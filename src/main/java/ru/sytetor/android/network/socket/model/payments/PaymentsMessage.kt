/*
 * Gson-mapped body of the payments socket message, holding request id, status and optional error,
 * code, payment system and form URL.
 */
package ru.sytetor.android.network.socket.model.payments

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; keys missing from the
 * JSON then keep the empty string or null.
 */
data class PaymentsMessage(
    @SerializedName("request_id")
    val requestId: String = "",
    val status: String = "",
    val error: String? = null,
    val code: Int? = null,
    @SerializedName("payment_system")
    val paymentSystem: String? = null,
    @SerializedName("payment_form_url")
    val paymentFormUrl: String? = null,
)
