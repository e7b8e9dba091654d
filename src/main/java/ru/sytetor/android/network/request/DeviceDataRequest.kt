package ru.sytetor.android.network.request

import unnamed.we6

/**
 * Every field is nullable but has no default, so each must be passed, even as null.
 */
data class DeviceDataRequest(
    val id: String?,
    @we6("push_token")
    val pushToken: String?,
    val locale: String?,
    val timezone: String?,
    @we6("store_type")
    val storeType: String?,
)
