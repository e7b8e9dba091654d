/*
 * Sends a card cryptogram to the mobile-pay add-card endpoint and reduces the response to a
 * ChargePaymentResult. Only the cryptogram is set in the request attributes, and unlike
 * AddCardOldBlock no zone code is sent and the service is not marked as having a card.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.CoroutineScope
import ru.sytetor.android.presentation.payment.card.PaymentZone

internal class AddCardMobilePayBlock(
    private val cryptogram: String,
    private val service: PaymentService,
    private val paymentZone: PaymentZone,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): ChargePaymentResult {
        val response = service.api.addCardMobilePay(
            OldRequestBody(
                data = OldRequestBodyData(
                    attributes = OldRequestBodyDataAttributes(cryptogram, null, null, null, null),
                ),
            ),
        )

        // isSuccess is checked first, so an acsUrl in a successful response is ignored. A failed
        // response with an acsUrl becomes a 3-D Secure challenge built with this block's payment
        // zone.
        return when {
            response.isSuccess -> {
                ChargePaymentResult.Success.INSTANCE
            }

            response.data.transactionInfo.acsUrl != null -> {
                ChargePaymentResult.Show3ds(
                    TransactionOld(
                        transactionId = response.data.transactionInfo.transactionId,
                        paReq = response.data.transactionInfo.paReq,
                        acsUrl = response.data.transactionInfo.acsUrl,
                        callbackUrl = response.data.transactionInfo.callbackUrl,
                        paymentZone = paymentZone,
                    ),
                )
            }

            else -> {
                ChargePaymentResult.Fail.INSTANCE
            }
        }
    }
}
