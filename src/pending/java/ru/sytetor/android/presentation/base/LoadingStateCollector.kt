/*
 * Casts each collected value to MapIntent.Loading and, for each one, sends
 * IntentActions.MapIntents(true) to the fragment's map view model.
 */
package ru.sytetor.android.presentation.base

import kotlinx.coroutines.flow.FlowCollector
import unnamed.IntentActions
import unnamed.MapIntent

internal class LoadingStateCollector(
    private val fragment: BaseMapFragment,
) : FlowCollector<Any?> {
    suspend fun handleLoadingState(state: MapIntent.Loading) {
        // Always passes true, whatever the Loading value holds.
        fragment.getMapViewModel().intent(IntentActions.MapIntents(true))
    }

    override suspend fun emit(value: Any?) {
        // Precondition: upstream emits only MapIntent.Loading; any other value throws
        // ClassCastException.
        return handleLoadingState(value as MapIntent.Loading)
    }
}
