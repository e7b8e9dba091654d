/*
 * Wraps a zoom level read from the JSON key zoom.
 */
package ru.sytetor.android.network.response.clusters

import com.google.gson.annotations.SerializedName

data class ZoomResponse(
    @SerializedName(value = "zoom")
    val zoomLevel: Int
)
