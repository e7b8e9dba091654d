/*
 * Passes only MapIntent.ShowSheet values downstream and drops everything else, including null.
 */
package ru.sytetor.android.presentation.base

import kotlinx.coroutines.flow.FlowCollector

private class SheetStateFilter(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is MapIntent.ShowSheet) {
            downstream.emit(value)
        }
    }
}
