/*
 * Parses each incoming string as JSON into an order response with the payment service's Gson
 * instance and emits it downstream.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector

class CreateOrderV2ResponseParser<T>(private val collector: FlowCollector<SocketOrderV2Response>,
    private val paymentService: PaymentService
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // If the string is not valid JSON, fromJson throws and collection of the upstream flow
        // ends.
        val response: SocketOrderV2Response = paymentService.gsonBuilder.fromJson(value as String, SocketOrderV2Response::class.java)
        collector.emit(response)
    }
}
