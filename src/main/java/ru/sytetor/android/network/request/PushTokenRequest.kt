/*
 * Carries the push token, which Gson serializes under the key android_push_token.
 */
package ru.sytetor.android.network.request

import com.google.gson.annotations.SerializedName

data class PushTokenRequest(
    @SerializedName("android_push_token")
    val androidPushToken: String,
)
