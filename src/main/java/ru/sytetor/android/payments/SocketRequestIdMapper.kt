/*
 * Emits only the request id of each incoming request response to the wrapped collector.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector

class SocketRequestIdMapper<T>(private val collector: FlowCollector<String>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as RequestResponse).requestId)
    }
}
