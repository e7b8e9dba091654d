/*
 * Feeds the values of a flow of merged payment results into a collector built from the callback
 * and payment data.
 */
package unnamed

import payment.spay.PaymentData

internal class CollectPaymentFlow(
    private val flow: StateFlow<ResponseMerger<PaymentResult>?>,
    private val paymentData: PaymentData,
    private val callback: PaymentCallback,
) {
    suspend fun collectPayment() {
        val collector = PaymentCollector(callback, paymentData)
        flow.collect(collector)
    }
}
