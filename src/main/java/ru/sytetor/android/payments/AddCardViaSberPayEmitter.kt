/*
 * Maps each SberPay socket response to one AddCardViaSberPayResult and forwards it. A complete set
 * of SDK identifiers takes priority over any success flag.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.PaymentApiVersion

internal class AddCardViaSberPayEmitter<T>(
    private val collector: FlowCollector<AddCardViaSberPayResult>,
    private val service: PaymentService,
    private val paymentZone: PaymentZone,
    private val paymentVersion: PaymentApiVersion
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val data = value as SocketCardViaSberPayResponseData
        val mdOrder = data.mdOrder
        val bankInvoiceId = data.bankInvoiceId
        val merchantLogin = data.merchantLogin

        val result = when {
            // All three identifiers must be non-null for the SDK hand-off, and if any one is
            // missing the item falls through to the success check. The constructor takes
            // bankInvoiceId before mdOrder.
            mdOrder != null && bankInvoiceId != null && merchantLogin != null -> {
                AddCardViaSberPayResult.ProceedToSberPaySdk(bankInvoiceId, mdOrder, merchantLogin)
            }

            // isSuccess is nullable, and both false and null end in Error.
            data.isSuccess == true -> {
                // Captured before setCardAdded so the event can tell a first card addition from a
                // later one.
                val isFirstAdding = !service.isCardAdded
                service.setCardAdded()
                service.sendCardAddedSuccessfullyEvent(
                    paymentZone,
                    paymentVersion,
                    isFirstAdding,
                    data.paymentWay
                )
                AddCardViaSberPayResult.Success
            }

            else -> {
                AddCardViaSberPayResult.Error
            }
        }

        collector.emit(result)
    }
}
