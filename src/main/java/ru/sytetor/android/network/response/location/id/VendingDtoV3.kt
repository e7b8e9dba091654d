/*
 * Holds one location's attributes as Gson parses them from JSON, with hyphenated JSON keys mapped
 * to Kotlin names through @SerializedName.
 */
package ru.sytetor.android.network.response.location.id

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, because Gson leaves a property null when its key is absent. The JSON
 * key "plan" fills plans, and "time-location" fills locationTimeZone.
 */
data class VendingDtoV3(
    val status: String?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    @SerializedName("working-time") val workingTime: List<VendingWorkingTimeDto>?,
    @SerializedName("num-empty-cells") val numEmptyCells: Int?,
    @SerializedName("num-charged-chargers") val numChargedChargers: Int?,
    val zone: String?,
    @SerializedName("plan") val plans: Plans?,
    @SerializedName("required-deposit-amount") val requiredDepositAmount: Double?,
    @SerializedName("machine-type") val machineType: String?,
    @SerializedName("pin-color") val pinColor: String?,
    val photos: List<String>?,
    @SerializedName("how-to-find") val howToFind: String?,
    @SerializedName("extra-banks-enabled") val isExtraBanksEnabled: Boolean?,
    @SerializedName("time-location") val locationTimeZone: String?
)
