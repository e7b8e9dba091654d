package ru.sytetor.android.network.response.location.id

import unnamed.we6

/**
 * Every field is nullable, so an instance is built even when keys are absent; callers must handle
 * null for each value, coordinates included.
 */
data class VendingDtoV3(
    val status: String?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    @we6("working-time") val workingTime: List<VendingWorkingTimeDto>?,
    @we6("num-empty-cells") val numEmptyCells: Int?,
    @we6("num-charged-chargers") val numChargedChargers: Int?,
    val zone: String?,
    @we6("plan") val plans: Plans?,
    @we6("required-deposit-amount") val requiredDepositAmount: Double?,
    @we6("machine-type") val machineType: String?,
    @we6("pin-color") val pinColor: String?,
    val photos: List<String>?,
    @we6("how-to-find") val howToFind: String?,
    @we6("extra-banks-enabled") val isExtraBanksEnabled: Boolean?,
    @we6("time-location") val locationTimeZone: String?
)
