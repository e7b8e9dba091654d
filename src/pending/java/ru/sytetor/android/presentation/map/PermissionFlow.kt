/*
 * Flow of location permission states that wraps each collector in PermissionFilterCollector and
 * collects the source through it, so downstream collectors see only the states the presenter
 * reports as changed.
 */
package ru.sytetor.android.presentation.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LocationPermissionState

class PermissionFlow(
        private val source: Flow<LocationPermissionState>,
        private val presenter: MapPresenter
) : Flow<LocationPermissionState> {
    override suspend fun collect(collector: FlowCollector<LocationPermissionState>) {
        source.collect(PermissionFilterCollector(collector, presenter))
    }

}
