/*
 * Turns a flow of raw socket strings into parsed order responses; nothing is parsed until
 * something collects this flow.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateOrderV2ResponseFlow(
    private val source: Flow<String>,
    private val paymentService: PaymentService
): Flow<SocketOrderV2Response> {
    override suspend fun collect(collector: FlowCollector<SocketOrderV2Response>) {
        source.collect(CreateOrderV2ResponseParser(collector, paymentService))
    }
}
