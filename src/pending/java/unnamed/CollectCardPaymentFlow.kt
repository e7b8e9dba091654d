/*
 * Collects the card payment flow into a PaymentCardCollector built from the handler and owner;
 * invoke suspends until the flow completes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import payment.spay.iq

/**
 * Собирает поток платежей в коллектор, связанный с обработчиком.
 */
class CollectCardPaymentFlow(
    private val flow: Flow<CardPayment>,
    private val handler: iq,
    private val owner: PaymentOwner,
) {
    suspend operator fun invoke() {
        flow.collect(
            PaymentCardCollector(
                handler,
                owner,
            ),
        )
    }
}
