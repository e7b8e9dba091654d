/*
 * Holds a single vending location inside a cluster, parsed by Gson, with its cell counts, machine
 * type, status, and an optional schedule, colors, timezone and address.
 */
package ru.sytetor.android.network.response.clusters

import com.google.gson.annotations.SerializedName
import ru.sytetor.android.network.response.location.id.VendingWorkingTimeDto

/**
 * Only workingTime, color, timezone and address are nullable; the other fields are declared
 * non-null.
 */
data class Location(
    val id: Int,
    @SerializedName(value = "charged_cells")
    val chargedCells: Int,
    val coordinates: ClustersCoordinates,
    @SerializedName(value = "empty_cells")
    val emptyCells: Int,
    @SerializedName(value = "machine_type")
    val machineType: String,
    val status: String,
    @SerializedName(value = "vending_id")
    val vendingId: Int,
    @SerializedName(value = "working_time")
    val workingTime: List<VendingWorkingTimeDto>?,
    val color: List<String>?,
    @SerializedName(value = "time_location")
    val timezone: String?,
    val address: String?,
)
