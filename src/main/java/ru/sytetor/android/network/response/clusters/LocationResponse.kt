/*
 * Carries a location's address and working-time schedule as parsed by Gson.
 */
package ru.sytetor.android.network.response.clusters

import com.google.gson.annotations.SerializedName
import ru.sytetor.android.network.response.location.id.VendingWorkingTimeDto

/**
 * Both fields may be null.
 */
data class LocationResponse(
    val address: String?,
    @SerializedName(value = "working_time")
    val workingTime: List<VendingWorkingTimeDto>?
)
