/*
 * Device-data reply in which the error and the code may each be absent.
 */
package ru.sytetor.android.network.response.twobanks

data class DeviceDataResponse(
    val error: String?,
    val code: Int?
)
