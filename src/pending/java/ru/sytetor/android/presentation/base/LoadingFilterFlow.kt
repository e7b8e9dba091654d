/*
 * Each collection routes the source through LoadingFilterCollector, so only MapIntent.Loading
 * values reach the collector.
 */
package ru.sytetor.android.presentation.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
class LoadingFilterFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(LoadingFilterCollector(collector))
    }
}
