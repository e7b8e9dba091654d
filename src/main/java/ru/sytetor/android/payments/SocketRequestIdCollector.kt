/*
 * Treats each upstream value as a request id, connects the payment socket with it on the IO
 * dispatcher, then emits Unit downstream once connect returns.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SocketRequestIdCollector(
    private val collector: FlowCollector<Unit>,
    private val service: PaymentService
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val requestId = value as String
        withContext(Dispatchers.IO) {
            service.paymentSocket.connect(requestId)
        }
        collector.emit(Unit)
    }
}
