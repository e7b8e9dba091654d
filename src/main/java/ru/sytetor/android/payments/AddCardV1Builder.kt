/*
 * Builds the version-1 add-card result stream: the latest request response and socket message are
 * combined into Pairs, filtered, unwrapped to messages, mapped to results and deduplicated.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage
import ru.sytetor.android.presentation.payment.card.PaymentZone
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class AddCardV1Builder(
    private val addCardFlow: Flow<RequestResponse>,
    private val paymentSocketFlow: Flow<PaymentsMessage>,
    private val service: PaymentService,
    private val paymentZone: PaymentZone,
) {

    /**
     * combine emits only after both sources have emitted, then again on each new value from
     * either, so a new response re-sends the last socket message; distinctUntilChanged drops
     * consecutive equal results only after the collector's side effects have already run.
     */
    fun build(): Flow<AddCardResult> = (
        combine(
            addCardFlow,
            paymentSocketFlow,
            addCardV1Transform()
        ).filterPaymentMessages()
            .convertToPaymentMessageFlow()
            .convertToAddCardFlow()
    ).distinctUntilChanged()

    /**
     * Wraps each response and socket message in a Pair, the shape that
     * filterPaymentMessages and PaymentMessageCollector expect.
     */
    private fun addCardV1Transform(): suspend (RequestResponse, PaymentsMessage) -> Any =
        { response, message -> Pair(response, message) }

    /**
     * Guards the cast in PaymentMessageCollector, which requires a Pair whose second element is a
     * PaymentsMessage.
     */
    private fun Flow<Any>.filterPaymentMessages(): Flow<Any> {
        return this.filter { it is Pair<*, *> && it.second is PaymentsMessage }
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
