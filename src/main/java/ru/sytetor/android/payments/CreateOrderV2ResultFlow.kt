/*
 * Turns order response payloads into success results: collecting this flow sends each payload
 * through the result mapper, which persists the order and updates service state before emitting.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.presentation.payment.card.PaymentZone

class CreateOrderV2ResultFlow(private val source: Flow<SocketOrderV2ResponseData>,
    private val paymentService: PaymentService,
    private val paymentZone: PaymentZone,
    private val scope: CoroutineScope
): Flow<CreateOrderResult.Success> {

    override suspend fun collect(collector: FlowCollector<CreateOrderResult.Success>) {
        source.collect(CreateOrderV2ResultMapper(collector, paymentService, paymentZone, scope))
    }
}
