/*
 * Presenter for the map item card. loadItemInfo resets MapItemCardView and turns the user's last
 * known location flow into one that never emits null. cancelScope cancels the coroutines started
 * in mainScope, which it inherits from BasePresenter.
 */
package ru.sytetor.android.presentation.map.viewpager.card

import android.location.Location

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.transform

import moxy.InjectViewState

import ru.sytetor.android.managers.UserLocationManager
import ru.sytetor.android.presentation.base.BasePresenter

import unnamed.EventTracker
import unnamed.LocationsManager
import unnamed.PaymentManager

@InjectViewState
class MapItemCardPresenter(
    private val paymentManager: PaymentManager,
    private val userLocationManager: UserLocationManager,
    private val locationsManager: LocationsManager,
    private val amplitudeManager: EventTracker,
) : BasePresenter<MapItemCardView>() {
    fun loadItemInfo(id: Int) {
        MapItemCardView.reset()
        val userLocationFlow = userLocationManager.getLastKnownLocationFlow()
        // An unknown user position is replaced by an empty location
        userLocationFlow.transform<Location?, Location> { location ->
            if (location == null) {
                emit(Location(String()))
            } else {
                emit(location)
            }
        }
    }

    fun cancelScope() {
        // The parent job stays active, so mainScope still accepts new work.
        mainScope.coroutineContext.cancelChildren()
    }

    companion object
}
