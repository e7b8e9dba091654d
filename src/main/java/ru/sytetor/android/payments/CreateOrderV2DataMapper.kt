/*
 * Forwards the data field of each incoming response to the wrapped collector, one emission per
 * value.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector

class CreateOrderV2DataMapper<T>(
    private val collector: FlowCollector<SocketOrderV2ResponseData>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as SocketOrderV2Response).data)
    }
}
