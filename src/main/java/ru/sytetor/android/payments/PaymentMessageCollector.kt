/*
 * Extracts the socket message from each upstream Pair; a non-Pair value, or a second element that
 * is not a PaymentsMessage, throws ClassCastException.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage

class PaymentMessageCollector<T>(
    private val downstream: FlowCollector<PaymentsMessage>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val paymentMessage = (value as Pair<*, *>).second as PaymentsMessage
        downstream.emit(paymentMessage)
    }
}
