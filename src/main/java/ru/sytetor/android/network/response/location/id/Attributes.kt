package ru.sytetor.android.network.response.location.id

import ru.sytetor.android.network.response.WorkingTime
import unnamed.JsonName

data class Attributes(
    val address: String,
    val description: String,
    val latitude: Double?,
    val longitude: Double?,
    @JsonName("num-cells-total")
    val numCellsTotal: Int,
    @JsonName("num-empty-cells")
    val numEmptyCells: Int,
    @JsonName("num-charged-chargers")
    val numChargedChargers: Int?,
    @JsonName("num-usb-type-c-chargers")
    val numUsbTypeCChargers: Int?,
    val plan: Plan?,
    val status: String,
    @JsonName("working-time")
    val workingTime: List<WorkingTime>,
    val zone: String,
    val plans: List<Plans>?,
    @JsonName("required-deposit-amount")
    val requiredDepositAmount: Double?,
    @JsonName("machine-type")
    val machineType: String?,
    @JsonName("pin-color")
    val pinColor: String?,
    val photos: List<String>?,
    @JsonName("extra-banks-enabled")
    val extraBanksEnabled: Boolean,
    @JsonName("how-to-find")
    val howToFind: String?,
)
