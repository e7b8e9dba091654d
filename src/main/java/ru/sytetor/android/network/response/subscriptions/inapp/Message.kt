package ru.sytetor.android.network.response.subscriptions.inapp

import unnamed.JsonName

/**
 * subscription is non-null, while error and error_code may be null.
 */
data class Message(
    val subscription: UserSubscribeResponse,
    val error: String?,
    @JsonName("error_code") val code:String?
)
