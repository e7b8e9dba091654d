/*
 * Gson reads the JSON key request_id into the single requestId property.
 */
package ru.sytetor.android.network.response.charge_v1

import com.google.gson.annotations.SerializedName

class ChargeResponseV1(
    @SerializedName("request_id") val requestId: String
)
