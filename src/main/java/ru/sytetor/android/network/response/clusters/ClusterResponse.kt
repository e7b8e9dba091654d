/*
 * Holds one map cluster parsed from JSON by Gson, with snake_case keys renamed to Kotlin
 * properties.
 */
package ru.sytetor.android.network.response.clusters

import com.google.gson.annotations.SerializedName

/**
 * Callers must handle null locations and timezone.
 */
data class ClusterResponse(
    val id: Int,
    val coordinates: ClustersCoordinates,
    val level: Int,
    @SerializedName(value = "num_points")
    val pointQuantity: Int,
    @SerializedName(value = "color")
    val colors: List<String>,
    val locations: List<Location>?,
    @SerializedName(value = "time_location")
    val timezone: String?
)
