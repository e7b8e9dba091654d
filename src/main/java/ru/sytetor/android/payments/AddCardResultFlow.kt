/*
 * Adapts a PaymentsMessage flow into an AddCardResult flow by collecting the source through an
 * AddCardResultCollector, so the mapping and its service side effects run lazily, once per
 * collection of this flow.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage
import ru.sytetor.android.presentation.payment.card.PaymentZone

class AddCardResultFlow(
    private val source: Flow<PaymentsMessage>,
    private val service: PaymentService,
    private val paymentZone: PaymentZone,
) : Flow<AddCardResult> {

    override suspend fun collect(collector: FlowCollector<AddCardResult>) {
        source.collect(
            AddCardResultCollector(
                downstream = collector,
                service = service,
                paymentZone = paymentZone
            )
        )
    }
}
