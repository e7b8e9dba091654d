/*
 * Request holding a payment zone, serialized under the JSON key payment_zone.
 */
package ru.sytetor.android.network.request.payment_zone

import com.google.gson.annotations.SerializedName

data class SelectPaymentZoneRequest(
    @SerializedName("payment_zone")
    val paymentZone: String
)
