/*
 * Turns a flow of parsed socket order responses into a flow of their data payloads, mapping each
 * element as it is collected.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateOrderV2DataFlow(private val source: Flow<SocketOrderV2Response>): Flow<SocketOrderV2ResponseData> {
    override suspend fun collect(collector: FlowCollector<SocketOrderV2ResponseData>) {
        source.collect(CreateOrderV2DataMapper(collector))
    }
}
