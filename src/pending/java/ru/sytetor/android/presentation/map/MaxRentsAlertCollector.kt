/*
 * Collects rents limits. It hides progress when no rents remain and rentCount exceeds one, then
 * clears the presenter's alert flag.
 */
package ru.sytetor.android.presentation.map

import kotlinx.coroutines.flow.FlowCollector
import unnamed.RentsLimit

internal class MaxRentsAlertCollector(private val rentCount: Int, private val presenter: MapPresenter) : FlowCollector<RentsLimit> {
    override suspend fun emit(rentsLimit: RentsLimit) {
        onEmit(rentsLimit)
    }

    private suspend fun onEmit(rentsLimit: RentsLimit) {
        if (rentsLimit.availableRents() == 0 && rentCount > 1) presenter.viewState.hideProgress()
        // This runs on every emission, so maxRentsAlertCheck returns false afterwards.
        presenter.maxRentsAlertFlag = null
    }
}
