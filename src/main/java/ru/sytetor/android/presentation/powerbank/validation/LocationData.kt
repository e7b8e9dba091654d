package ru.sytetor.android.presentation.powerbank.validation

import ru.sytetor.android.network.response.location.id.Plan

/** One station (GET locations/{id}) as the legacy check reads it (LocationIdUiMapper). */
class LocationData(
    val vendingNumber: String?,
    val name: String,
    val address: String,
    val availablePowerBanks: Int?,
    val plan: Plan?,
    val paymentType: String?,
    val emptyCellsCount: Int,
    val chargersCount: Int?,
    private val status: String,
) {
    fun isOpen(workTimeHelper: WorkTimeHelper): Boolean = workTimeHelper.isOpen(status)
}
