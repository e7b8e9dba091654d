/*
 * Carries device details, all nullable; SerializedName makes Gson use the snake_case keys
 * push_token and store_type.
 */
package ru.sytetor.android.network.request

import com.google.gson.annotations.SerializedName

data class DeviceDataRequest(
    val id: String?,
    @SerializedName("push_token")
    val pushToken: String?,
    val locale: String?,
    val timezone: String?,
    @SerializedName("store_type")
    val storeType: String?,
)
