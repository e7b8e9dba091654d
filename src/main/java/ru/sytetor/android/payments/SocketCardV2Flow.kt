/*
 * Turns a flow of raw socket strings into SocketCardV2Response objects. Parsing runs inside a
 * SocketCardV2Collector created per collection, so each collector parses the strings it receives
 * itself.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocketCardV2Flow(
    private val source: Flow<String>,
    private val service: PaymentService,
) : Flow<SocketCardV2Response> {

    override suspend fun collect(collector: FlowCollector<SocketCardV2Response>) {
        source.collect(
            SocketCardV2Collector(
                downstream = collector,
                service = service
            )
        )
    }
}
