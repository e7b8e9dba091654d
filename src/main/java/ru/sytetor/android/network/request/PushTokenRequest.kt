package ru.sytetor.android.network.request

import unnamed.we6

/**
 * The token is required here, unlike the nullable pushToken in DeviceDataRequest.
 */
data class PushTokenRequest(
    @we6("android_push_token")
    val androidPushToken: String,
)
