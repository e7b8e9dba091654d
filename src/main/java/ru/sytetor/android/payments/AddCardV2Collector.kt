/*
 * Adapts a flow of V2 card socket data into a flow of AddCardResult, with no buffering or
 * threading of its own.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.PaymentApiVersion

internal class AddCardV2Collector(
    private val upstream: Flow<SocketCardV2ResponseData>,
    private val service: PaymentService,
    private val paymentZone: PaymentZone,
    private val paymentVersion: PaymentApiVersion
) : Flow<AddCardResult> {

    override suspend fun collect(collector: FlowCollector<AddCardResult>) {
        // Each collection of this flow collects the upstream once and routes every item through a
        // new AddCardV2Emitter.
        upstream.collect(AddCardV2Emitter(collector, service, paymentZone, paymentVersion))
    }
}
