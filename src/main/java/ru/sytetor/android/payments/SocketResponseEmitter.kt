/*
 * Parses each upstream string as JSON into a SberSocketResponse using the service's Gson instance,
 * then forwards it. A malformed string throws out of emit and ends collection.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector

internal class SocketResponseEmitter<T>(
    private val collector: FlowCollector<SberSocketResponse>,
    private val service: PaymentService
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val socketResponse =
            service.gsonBuilder.fromJson(value as String, SberSocketResponse::class.java)
        collector.emit(socketResponse)
    }
}
