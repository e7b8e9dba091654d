/*
 * Holds two wrappers that act at collection time. One maps request responses to their request ids.
 * The other passes each source value to a collector built with the payment service and produces
 * Unit values.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocketRequestIdFlow(private val source: Flow<RequestResponse>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SocketRequestIdMapper(collector))
    }
}

class SocketRequestIdConnectFlow(
    private val source: Flow<Any?>,
    private val service: PaymentService
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(SocketRequestIdCollector(collector, service))
    }
}
