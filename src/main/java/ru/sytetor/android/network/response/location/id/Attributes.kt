/*
 * Holds one location's details as Gson reads them: @SerializedName maps the hyphenated JSON keys
 * onto camelCase properties, while keys without an annotation must match the property name
 * exactly.
 */
package ru.sytetor.android.network.response.location.id

import ru.sytetor.android.network.response.WorkingTime
import com.google.gson.annotations.SerializedName

data class Attributes(
    val address: String,
    val description: String,
    val latitude: Double?,
    val longitude: Double?,
    @SerializedName("num-cells-total")
    val numCellsTotal: Int,
    @SerializedName("num-empty-cells")
    val numEmptyCells: Int,
    @SerializedName("num-charged-chargers")
    val numChargedChargers: Int?,
    @SerializedName("num-usb-type-c-chargers")
    val numUsbTypeCChargers: Int?,
    val plan: Plan?,
    val status: String,
    @SerializedName("working-time")
    val workingTime: List<WorkingTime>,
    val zone: String,
    val plans: List<Plans>?,
    @SerializedName("required-deposit-amount")
    val requiredDepositAmount: Double?,
    @SerializedName("machine-type")
    val machineType: String?,
    @SerializedName("pin-color")
    val pinColor: String?,
    val photos: List<String>?,
    @SerializedName("extra-banks-enabled")
    val extraBanksEnabled: Boolean,
    @SerializedName("how-to-find")
    val howToFind: String?,
)
