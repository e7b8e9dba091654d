package ru.sytetor.android.presentation.powerbank.validation

/** A screen of the legacy take flow (the station check). */
interface PowerBankScreen

/** A screen beside the check that shows progress while the rent starts (PowerBankCheckingFragment.setRentProgress). */
interface ProgressScreen {
    fun showProgress(show: Boolean)
}
