/*
 * A forwarding collector that emits only MapIntent.Loading values to the wrapped collector and
 * drops everything else without notice.
 */
package ru.sytetor.android.presentation.base

import kotlinx.coroutines.flow.FlowCollector
import unnamed.MapIntent

class LoadingFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MapIntent.Loading) {
            collector.emit(value)
        }
    }
}
