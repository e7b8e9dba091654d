/*
 * Handles ShowSheet intents by replacing any open BottomSheetFragment with a new one that lists
 * the intent's items and the map state's selected id. The new sheet goes into the sheet container
 * with a fade, and then the bottom sheet expands. emit casts each value to ShowSheet.
 */
package ru.sytetor.android.presentation.base

import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.R

private class SheetStateCollector(
    private val fragment: BaseMapFragment,
) : FlowCollector<Any> {
    suspend fun handleSheet(state: MapIntent.ShowSheet) {
        fragment.dismissAllSheets()

        // Проверяем, есть ли уже открытый BottomSheet
        val existingFragment = fragment.childFragmentManager.fragments
            .firstOrNull { it is BottomSheetFragment }

        // Only the first matching child fragment is dismissed. Any later BottomSheetFragment
        // stays.
        if (existingFragment is BottomSheetFragment) {
            // Если уже открыт, закрываем его
            existingFragment.dismiss()
        }

        // The items are copied into a list. getState must return a MapState, or the cast throws.
        val sheet = BottomSheetFragment.newInstance(
            state.items.toList(),
            (fragment.getMapViewModel().getState() as MapState).selectedId()
        )

        fragment.childFragmentManager.beginTransaction()
            .add(R.id.sheet_container, sheet)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commitAllowingStateLoss()

        fragment.onBottomSheetStateChanged(BottomSheetBehavior.STATE_EXPANDED)
    }

    override suspend fun emit(value: Any) {
        handleSheet(value as MapIntent.ShowSheet)
    }
}
