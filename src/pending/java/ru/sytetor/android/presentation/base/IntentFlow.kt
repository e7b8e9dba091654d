/*
 * Wraps an action flow so each collector sees only actions emitted while the fragment's map state
 * is ready, through ReadyIntentFilter.
 */
package ru.sytetor.android.presentation.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class IntentFlow(
    private val upstream: Flow<IntentActions.Action>,
    private val fragment: BaseMapFragment,
) : Flow<IntentActions.Action> {
    override suspend fun collect(collector: FlowCollector<IntentActions.Action>) {
        upstream.collect(ReadyIntentFilter(collector, fragment))
    }
}
