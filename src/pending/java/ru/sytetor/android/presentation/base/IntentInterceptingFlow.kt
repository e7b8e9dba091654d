/*
 * Each collection runs the source through IntentInterceptingCollector, so downstream collectors
 * receive only IntentActions.Action values.
 */
package ru.sytetor.android.presentation.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
class IntentInterceptingFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(IntentInterceptingCollector(collector))
    }
}
