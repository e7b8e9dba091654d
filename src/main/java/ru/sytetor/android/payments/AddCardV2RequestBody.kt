/*
 * V2 add-card body: zone, payment system, and a platform that defaults to "Android".
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

data class AddCardV2RequestBody(
    val zone: String,
    val platform: String = "Android",
    @SerializedName("payment_system")
    val paymentSystem: String,
)
