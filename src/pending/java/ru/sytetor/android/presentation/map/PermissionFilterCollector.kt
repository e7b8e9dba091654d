/*
 * Wraps a downstream collector and forwards a location permission state only when
 * presenter.checkLocationChanged accepts it; other states are dropped.
 */
package ru.sytetor.android.presentation.map

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LocationPermissionState

class PermissionFilterCollector(
        private val collector: FlowCollector<LocationPermissionState>,
        private val presenter: MapPresenter
) : FlowCollector<LocationPermissionState> {
    override suspend fun emit(value: LocationPermissionState) {
        if (presenter.checkLocationChanged(value)) {
            collector.emit(value)
        }
    }
}
