package ru.sytetor.android.presentation.base

import unnamed.Flow
import unnamed.FlowCollector

/**
 * Wraps a flow so collectors receive only IntentActions.Action values.
 */
class IntentInterceptingFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(IntentInterceptingCollector(collector))
    }
}
