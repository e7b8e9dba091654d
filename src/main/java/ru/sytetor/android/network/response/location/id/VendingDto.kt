package ru.sytetor.android.network.response.location.id

import unnamed.we6

/**
 * Every field is nullable, so callers must handle any value being absent.
 */
data class VendingDto(
    val id: Int?,
    val status: String?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    @we6("working_time")
    val workingTime: List<VendingWorkingTimeDto>?,
    @we6("num_empty_cells")
    val numEmptyCells: Int?,
    @we6("num_charged_chargers")
    val numChargedChargers: Int?,
    val zone: String?,
    @we6("plan")
    val plans: Plans?,
    @we6("required_deposit_amount")
    val requiredDepositAmount: Double?,
    @we6("machine_type")
    val machineType: String?,
    @we6("pin_color")
    val pinColor: String?,
    val photos: List<String>?,
    @we6("how_to_find")
    val howToFind: String?,
    @we6("extra_banks_enabled")
    val isExtraBanksEnabled: Boolean?,
    @we6("time_location")
    val locationTimeZone: String?
)
