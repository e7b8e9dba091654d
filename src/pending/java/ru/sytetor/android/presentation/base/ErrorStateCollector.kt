/*
 * Shows an error by closing both existing sheets, adding a new BaseBottomSheet to the sheet
 * container with a fade, and then expanding the bottom sheet. emit casts each value to
 * MapIntent.ShowError, so upstream must already pass only those values.
 */
package ru.sytetor.android.presentation.base

import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.R

private class ErrorStateCollector(
    private val fragment: BaseMapFragment,
) : FlowCollector<Any> {
    suspend fun handleError(state: MapIntent.ShowError) {
        BaseMapFragment.dismissSheet(fragment)
        fragment.dismissRentSheet()

        val errorSheet = BaseBottomSheet.newInstance()
        // commitAllowingStateLoss still adds the sheet after state is saved, but that add may be
        // lost on restore.
        fragment.childFragmentManager.beginTransaction()
            .add(R.id.sheet_container, errorSheet)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commitAllowingStateLoss()

        fragment.onBottomSheetStateChanged(BottomSheetBehavior.STATE_EXPANDED)
    }

    override suspend fun emit(value: Any) {
        handleError(value as MapIntent.ShowError)
    }
}
