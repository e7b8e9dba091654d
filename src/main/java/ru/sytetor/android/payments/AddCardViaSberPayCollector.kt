/*
 * Adapts a flow of SberPay card socket data into a flow of AddCardViaSberPayResult by delegating
 * each item.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.PaymentApiVersion

internal class AddCardViaSberPayCollector(
    private val upstream: Flow<SocketCardViaSberPayResponseData>,
    private val service: PaymentService,
    private val paymentZone: PaymentZone,
    private val paymentVersion: PaymentApiVersion
) : Flow<AddCardViaSberPayResult> {

    override suspend fun collect(collector: FlowCollector<AddCardViaSberPayResult>) {
        // A new AddCardViaSberPayEmitter wraps the downstream collector on every collection, and
        // the upstream is collected once per collection.
        upstream.collect(AddCardViaSberPayEmitter(collector, service, paymentZone, paymentVersion))
    }
}
