/*
 * Gson model for a card socket message whose payload comes from the "message" key.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

data class SocketCardV2Response(
    val identifier: String,
    @SerializedName("message")
    val data: SocketCardV2ResponseData
)
