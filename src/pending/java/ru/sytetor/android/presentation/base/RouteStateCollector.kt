/*
 * Handles ShowLocation intents by closing both open sheets and adding a LocationDialogFragment for
 * the intent's locationId and fromMultiple flag to the sheet container with a fade. It then
 * expands the bottom sheet. emit casts every value, so only ShowLocation values may reach it.
 */
package ru.sytetor.android.presentation.base

import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.R

private class RouteStateCollector(
    private val fragment: BaseMapFragment,
) : FlowCollector<Any> {
    suspend fun handleState(state: MapIntent.ShowLocation) {
        BaseMapFragment.dismissSheet(fragment)
        fragment.dismissRentSheet()

        val locationDialog = LocationDialogFragment.newInstance(state.locationId, state.fromMultiple)
        fragment.childFragmentManager.beginTransaction()
            .add(R.id.sheet_container, locationDialog)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commitAllowingStateLoss()

        fragment.onBottomSheetStateChanged(BottomSheetBehavior.STATE_EXPANDED)
    }

    override suspend fun emit(value: Any) {
        handleState(value as MapIntent.ShowLocation)
    }
}
