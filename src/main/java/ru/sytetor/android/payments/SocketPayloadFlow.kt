/*
 * Wraps a socket message flow so each JSON string is parsed by SocketPayloadCollector before it
 * reaches the downstream collector.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocketPayloadFlow(private val source: Flow<Any?>, private val service: PaymentService) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(SocketPayloadCollector(collector, service))
    }
}
