/*
 * Carries one vending location's details as parsed from JSON, with snake_case keys mapped by
 * SerializedName. Every property is nullable, so callers must handle values that are missing from
 * the response.
 */
package ru.sytetor.android.network.response.location.id

import com.google.gson.annotations.SerializedName

data class VendingDto(
    val id: Int?,
    val status: String?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    @SerializedName("working_time")
    val workingTime: List<VendingWorkingTimeDto>?,
    @SerializedName("num_empty_cells")
    val numEmptyCells: Int?,
    @SerializedName("num_charged_chargers")
    val numChargedChargers: Int?,
    val zone: String?,
    @SerializedName("plan")
    val plans: Plans?,
    @SerializedName("required_deposit_amount")
    val requiredDepositAmount: Double?,
    @SerializedName("machine_type")
    val machineType: String?,
    @SerializedName("pin_color")
    val pinColor: String?,
    val photos: List<String>?,
    @SerializedName("how_to_find")
    val howToFind: String?,
    @SerializedName("extra_banks_enabled")
    val isExtraBanksEnabled: Boolean?,
    @SerializedName("time_location")
    val locationTimeZone: String?
)
