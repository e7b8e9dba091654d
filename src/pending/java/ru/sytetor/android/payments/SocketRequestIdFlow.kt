package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each RequestResponse to its requestId, keeping source order.
 */
class SocketRequestIdFlow(private val source: Flow<RequestResponse>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SocketRequestIdMapper(collector))
    }
}
