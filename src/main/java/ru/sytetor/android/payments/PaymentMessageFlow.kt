/*
 * Wraps a flow of untyped values as a PaymentsMessage flow by passing each value to a
 * PaymentMessageCollector, so upstream must emit only Pairs holding a PaymentsMessage second.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage

class PaymentMessageFlow(
    private val source: Flow<Any>,
) : Flow<PaymentsMessage> {

    override suspend fun collect(collector: FlowCollector<PaymentsMessage>) {
        source.collect(
            PaymentMessageCollector(
                downstream = collector
            )
        )
    }
}
