package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.ClusterMarker
import unnamed.o62

internal class AddCardV1Builder(
    private val addCardFlow: Flow<RequestResponse>,
    private val paymentSocketFlow: Flow<PaymentsMessage>,
    private val service: PaymentService,
    private val paymentZone: PaymentZone,
) {

    /**
     * The filter must come before PaymentMessageFlow, because its collector casts unconditionally
     * and would throw on any other element.
     */
    fun build(): Flow<AddCardResult> = o62.o(
        o62.l(
            addCardFlow,
            paymentSocketFlow,
            addCardV1Transform()
        ).filterPaymentMessages()
            .convertToPaymentMessageFlow()
            .convertToAddCardFlow()
    )

    /**
     * Wraps each response and socket message in a ClusterMarker, the shape that
     * filterPaymentMessages and PaymentMessageCollector expect.
     */
    private fun addCardV1Transform(): suspend (RequestResponse, PaymentsMessage) -> Any =
        { response, message -> ClusterMarker(response, message) }

    private fun Flow<Any>.filterPaymentMessages(): Flow<Any> {
        return this.filter { it is ClusterMarker && it.payload is PaymentsMessage }
    }

    private fun Flow<Any>.convertToPaymentMessageFlow(): PaymentMessageFlow {
        return PaymentMessageFlow(
            source = this
        )
    }

    private fun PaymentMessageFlow.convertToAddCardFlow(): AddCardResultFlow {
        return AddCardResultFlow(
            source = this,
            service = service,
            paymentZone = paymentZone
        )
    }
}
