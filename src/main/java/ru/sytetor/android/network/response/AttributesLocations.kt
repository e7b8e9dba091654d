/*
 * Describes one location from a response: its address, coordinates, cell and charger counts, plan,
 * status, working time and zone, plus display hints such as pin colour. SerializedName maps the
 * hyphenated JSON keys to camelCase properties.
 */
package ru.sytetor.android.network.response

import com.google.gson.annotations.SerializedName
import ru.sytetor.android.network.response.location.id.Plan

/**
 * Coordinates, plan, machine type and how-to-find are nullable, so callers must check them before
 * use.
 */
data class AttributesLocations(
    val address: String,
    val description: String,
    val latitude: Double?,
    val longitude: Double?,
    @SerializedName("num-cells-total")
    val numCellsTotal: Int,
    @SerializedName("num-empty-cells")
    val numEmptyCells: Int,
    @SerializedName("num-micro-usb-chargers")
    val numMicroUsbChargers: Int,
    @SerializedName("num-usb-type-c-chargers")
    val numUsbTypeCChargers: Int,
    @SerializedName("num-charged-chargers")
    val numChargedChargers: Int,
    val plan: Plan?,
    val status: String,
    @SerializedName("working-time")
    val workingTime: WorkingTime,
    val zone: String,
    @SerializedName("machine-type")
    val machineType: String?,
    @SerializedName("pin-color")
    val pinColor: String,
    @SerializedName("extra-banks-enabled")
    val extraBanksEnabled: Boolean,
    @SerializedName("how-to-find")
    val howToFind: String?
)
