/*
 * Wraps an upstream flow so each collector receives only its MapIntent.ShowSheet values, through
 * SheetStateFilter.
 */
package ru.sytetor.android.presentation.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SheetStateFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SheetStateFilter(collector))
    }
}
