/*
 * Holds a socket order reply: the order Data, or an error text with its error_code.
 */
package ru.sytetor.android.payments

import ru.sytetor.android.network.socket.model.payments_v2.Data

import com.google.gson.annotations.SerializedName

data class SocketOrderV2ResponseData(
    val order: Data?,
    val error: String? = null,
    @field:SerializedName("error_code") val errorCode: Int? = null
)
