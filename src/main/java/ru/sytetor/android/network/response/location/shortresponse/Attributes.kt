/*
 * Holds the short location attributes; with no annotation, latitude, longitude and status take
 * Gson's default keys from the property names, while the rest use hyphenated keys.
 */
package ru.sytetor.android.network.response.location.shortresponse

import ru.sytetor.android.network.response.WorkingTime

import com.google.gson.annotations.SerializedName

data class Attributes(
    val latitude: Double?,

    val longitude: Double?,

    val status: String,

    @SerializedName("working-time")
    val workingTime: List<WorkingTime>?,

    @SerializedName("machine-type")
    val machineType: String?,

    @SerializedName("pin-color")
    val pinColor: String
)
