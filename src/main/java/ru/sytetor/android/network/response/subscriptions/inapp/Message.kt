/*
 * Carries a subscription reply plus optional error text and a code read from error_code.
 */
package ru.sytetor.android.network.response.subscriptions.inapp

import com.google.gson.annotations.SerializedName

data class Message(
    val subscription: UserSubscribeResponse,
    val error: String?,
    @SerializedName("error_code") val code:String?
)
