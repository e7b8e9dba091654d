package unnamed

import payment.spay.nq

/**
 * Собирает поток статусов платежа в коллектор, связанный с обработчиком.
 */
class CollectPaymentStatusFlow(
    private val flow: bq6<Status>,
    private val handler: nq,
) {
    /**
     * Suspends until the flow completes, with a fresh collector per call.
     */
    suspend operator fun invoke() {
        flow.collect(
            collector = PaymentStatusCollector(
                handler,
            ),
        )
    }
}
