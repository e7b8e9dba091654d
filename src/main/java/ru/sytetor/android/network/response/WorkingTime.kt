/*
 * Opening hours parsed by Gson from hyphenated JSON keys: open and close times as strings plus a
 * current-day number, all nullable.
 */
package ru.sytetor.android.network.response

import com.google.gson.annotations.SerializedName

data class WorkingTime(
    @SerializedName("close-at")
    val closeAt: String?,
    @SerializedName("open-at")
    val openAt: String?,
    @SerializedName("current-day")
    val currentDay: Int?,
)
