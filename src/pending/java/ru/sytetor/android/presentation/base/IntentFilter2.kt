/*
 * Forwards actions only while the map state reports ready. Actions that come earlier are dropped,
 * not queued, and a state that is not a MapState throws.
 */
package ru.sytetor.android.presentation.base

import kotlinx.coroutines.flow.FlowCollector

private class ReadyIntentFilter(
    private val downstream: FlowCollector<IntentActions.Action>,
    private val fragment: BaseMapFragment,
) : FlowCollector<IntentActions.Action> {
    override suspend fun emit(value: IntentActions.Action) {
        if ((fragment.getMapViewModel().getState() as MapState).isReady()) {
            downstream.emit(value)
        }
    }
}
