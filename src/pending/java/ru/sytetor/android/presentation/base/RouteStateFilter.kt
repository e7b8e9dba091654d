/*
 * Passes only MapIntent.ShowLocation values downstream. All other values, including null, are
 * dropped.
 */
package ru.sytetor.android.presentation.base

import kotlinx.coroutines.flow.FlowCollector

private class RouteStateFilter(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is MapIntent.ShowLocation) {
            downstream.emit(value)
        }
    }
}
