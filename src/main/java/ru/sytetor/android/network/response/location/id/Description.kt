/*
 * Optional pricing texts for the day rate, free time and hour rate, each kept as a string.
 */
package ru.sytetor.android.network.response.location.id

import com.google.gson.annotations.SerializedName

data class Description(
    @SerializedName("day-rate")
    val dayRate: String?,
    @SerializedName("free-time")
    val freeTime: String?,
    @SerializedName("hour-rate")
    val hourRate: String?,
)
