/*
 * Holds cluster filter values, mapped by Gson to snake_case JSON keys.
 */
package ru.sytetor.android.network.response.clusters

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Filters() builds an empty filter.
 */
data class Filters(
    @SerializedName(value = "machine_type")
    val machineType: List<String> = emptyList(),
    val status: String? = null,
    @SerializedName(value = "empty_cells")
    val emptyCells: Int? = 0,
    @SerializedName(value = "charged_cells")
    val chargedCells: Int? = 0,
    val offset: Int? = 0,
)
