/*
 * Holds the attributes of one location as Gson maps them from the medium response. The charger and
 * cell counts are read under both hyphenated and underscored keys into separate nullable
 * properties, so a payload using one spelling leaves the other pair null.
 */
package ru.sytetor.android.network.response.location.mediumresponse

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("latitude")
    val latitude: Double?,

    @SerializedName("longitude")
    val longitude: Double?,

    @SerializedName("num-charged-chargers")
    val numChargedChargers: Int?,

    @SerializedName("num-empty-cells")
    val numEmptyCells: Int?,

    @SerializedName("num_charged_chargers")
    val numChargedChargersBroken: Int?,

    @SerializedName("num_empty_cells")
    val numEmptyCellsBroken: Int?,

    @SerializedName("status")
    val status: String,

    @SerializedName("machine-type")
    val machineType: String?,

    @SerializedName("pin-color")
    val pinColor: String?,
)
