/*
 * V1 add-card body: the payment system plus an optional card cryptogram, which is null unless
 * given.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

data class AddCardV1RequestBody(
    @SerializedName("payment_system")
    val paymentSystem: String,
    @SerializedName("card_cryptogram_packet")
    val cryptogram: String? = null
)
