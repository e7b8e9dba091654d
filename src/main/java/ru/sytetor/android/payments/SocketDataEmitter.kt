/*
 * Forwards only the data payload of each item; a value that is not a SberSocketResponse fails the
 * cast with ClassCastException.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector

internal class SocketDataEmitter<T>(
    private val collector: FlowCollector<SocketCardViaSberPayResponseData>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as SberSocketResponse).data)
    }
}
