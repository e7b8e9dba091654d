/*
 * Gson model pairing an identifier with the payload read from the "message" key.
 */
package ru.sytetor.android.payments

import com.google.gson.annotations.SerializedName

data class SberSocketResponse(
    val indetfier: String,
    @SerializedName("message")
    val data: SocketCardViaSberPayResponseData
)
