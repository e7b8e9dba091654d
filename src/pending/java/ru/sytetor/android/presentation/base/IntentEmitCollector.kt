/*
 * For every action, sends the location view model a SelectQueuePosition intent with the fragment's
 * current queue position. Only the cast reads the action itself.
 */
package ru.sytetor.android.presentation.base

import kotlinx.coroutines.flow.FlowCollector

private class IntentEmitCollector(
    private val fragment: BaseMapFragment,
) : FlowCollector<Any> {
    suspend fun handleIntent(action: IntentActions.Action) {
        fragment.getLocationViewModel().intent(MapIntent.SelectQueuePosition(BaseMapFragment.getQueuePosition(fragment)))
    }

    override suspend fun emit(value: Any) {
        handleIntent(value as IntentActions.Action)
    }
}
