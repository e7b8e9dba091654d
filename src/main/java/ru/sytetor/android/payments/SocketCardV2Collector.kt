/*
 * Parses each raw socket string into a SocketCardV2Response with the service's gsonBuilder;
 * malformed JSON throws from fromJson and stops the collection.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector

class SocketCardV2Collector<T>(
    private val downstream: FlowCollector<SocketCardV2Response>,
    private val service: PaymentService,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val str = value as String
        val response = service.gsonBuilder.fromJson(str, SocketCardV2Response::class.java)
        downstream.emit(response)
    }
}
