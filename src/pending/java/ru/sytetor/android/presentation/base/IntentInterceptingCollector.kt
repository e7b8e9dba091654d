/*
 * A forwarding collector that passes only IntentActions.Action values to the wrapped collector and
 * silently drops every other value.
 */
package ru.sytetor.android.presentation.base

import kotlinx.coroutines.flow.FlowCollector
import unnamed.IntentActions

class IntentInterceptingCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is IntentActions.Action) {
            collector.emit(value)
        }
    }
}
