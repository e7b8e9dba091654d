/*
 * Wraps one optional subscription in a response envelope whose fields are all nullable, so any
 * part may be absent.
 */
package ru.sytetor.android.network.response.subscriptions.inapp

import com.google.gson.annotations.SerializedName

data class UserSubscribeResponseV2(
    @SerializedName("message")
    val message: Message?,

    @SerializedName("request_id")
    val requestId: String?,

    val error: String?,
    val subscription: UserSubscribeResponse?,
    val code: Int?
)
