/*
 * Relays every filtered message from the payment socket's reactive stream into the given collector
 * and suspends until that stream completes.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.reactive.asFlow

class SocketFlatMapLatest(private val paymentService: PaymentService) {

    suspend fun invoke(collector: FlowCollector<String>, it: Unit) {
        collector.emitAll(
            paymentService.paymentSocket.filteredMessages.asFlow()
        )
    }

}
