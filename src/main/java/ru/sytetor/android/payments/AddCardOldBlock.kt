/*
 * Sends a card cryptogram and the payment zone code to the old add-card endpoint and turns the
 * response into an AddCardOldResult. On success the service is also marked as having a card. A
 * failed response that carries an ACS URL becomes a 3-D Secure challenge, and any other failure
 * becomes Fail.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.CoroutineScope
import ru.sytetor.android.presentation.payment.card.PaymentZone

internal class AddCardOldBlock(
    private val cryptogram: String,
    private val paymentZone: PaymentZone,
    private val service: PaymentService,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): AddCardOldResult {
        val response = service.api.addCardOld(
            OldRequestBody(
                data = OldRequestBodyData(
                    attributes = OldRequestBodyDataAttributes(
                        cryptogram,
                        null,
                        null,
                        null,
                        paymentZone.zoneCode(),
                    ),
                ),
            ),
        )

        return when {
            response.isSuccess -> {
                // Only immediate success sets the flag. The 3-D Secure branch returns without
                // marking a card as added.
                service.setCardAdded()
                AddCardOldResult.Success.INSTANCE
            }

            response.data.transactionInfo.acsUrl != null -> {
                AddCardOldResult.Show3ds(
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
                AddCardOldResult.Fail.INSTANCE
            }
        }
    }
}
