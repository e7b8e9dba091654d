/*
 * Centres the map on the closest dock's rack and shows the zone counter. If that rack is not an
 * active location, it instead retries the location search while count is at most one.
 */
package ru.sytetor.android.presentation.map

import android.location.Location
import unnamed.ClusterMarker
import unnamed.ClusterUiEntity
import unnamed.LatLng2

internal fun nearestPinAfterScan(presenter: MapPresenter, count: Int, zone: String?, point: Location?, closestDock: ClusterMarker<ClusterUiEntity, Int>) {
    val nearestRack: ClusterUiEntity
    val position: Int
        nearestRack = closestDock.component1()
        position = closestDock.component2()
    when {
        // With count 0 or 1, the search is retried with count 1 or 2, and count 2 falls through to
        // showing the rack.
        !nearestRack.isActiveLocation && count <= 1 -> {
            presenter.showLocationPoints(point, count + 1, zone)
        }
        else -> {
            presenter.viewState.showItem(LatLng2(nearestRack.latLng.latitude, nearestRack.latLng.longitude), position)
            // toInt throws if zone is not a decimal integer, and a null zone skips the counter.
            zone?.let { presenter.viewState.showCounter(it.toInt()) }
        }
    }
}
