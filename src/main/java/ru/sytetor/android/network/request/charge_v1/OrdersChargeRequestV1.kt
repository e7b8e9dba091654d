/*
 * Body for the v1 add-card calls; SerializedName maps the camelCase properties to snake_case JSON
 * keys.
 */
package ru.sytetor.android.network.request.charge_v1

import com.google.gson.annotations.SerializedName

class OrdersChargeRequestV1(
    @SerializedName("payment_system") val paymentSystem: String,
     @SerializedName("card_cryptogram_packet") val cardCryptogramPacket: String?
)
