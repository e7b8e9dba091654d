package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector

class SocketPayloadCollector(
    private val collector: FlowCollector<Any?>,
    private val service: PaymentService
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as String
        // Each socket message is a JSON string parsed before passing it on
        val response = service.gsonBuilder.fromJson(value, Any::class.java)
        collector.emit(response)
    }
}
