package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each source value triggers one result request, then emits Unit.
 */
class SocketRequestIdFlow(
    private val source: Flow<Any?>,
    private val service: PaymentService
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(SocketRequestIdCollector(collector, service))
    }
}
