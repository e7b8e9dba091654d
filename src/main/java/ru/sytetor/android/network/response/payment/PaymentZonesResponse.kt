/*
 * Wraps the payment_zones list from a Gson-parsed response as strings.
 */
package ru.sytetor.android.network.response.payment

import com.google.gson.annotations.SerializedName

data class PaymentZonesResponse(
    @SerializedName("payment_zones")
    val paymentZones: List<String>
)
