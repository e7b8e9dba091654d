/*
 * Turns each payments socket message into an AddCardResult and emits it downstream. The result is
 * chosen from the status action mapped from the message status. A success also updates the
 * service's card-added flag and reports an event, so these side effects run once per success
 * message received, before any downstream filtering.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.PaymentApiVersion
import timber.log.Timber
import unnamed.PaymentStatusAction

class AddCardResultCollector<T>(
    private val downstream: FlowCollector<AddCardResult>,
    private val service: PaymentService,
    private val paymentZone: PaymentZone,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value must be a PaymentsMessage; any other type throws ClassCastException and ends
        // the collection.
        val msg = value as PaymentsMessage
        val url = msg.paymentFormUrl
        val errorMsg = msg.error
        val errorCode = msg.code

        val state = when (PaymentStatusAction.fromStatus(msg.status)) {
            PaymentStatusAction.SHOW_WEBVIEW -> when (url != null) {
                true -> AddCardResult.PaymentLinkReceived(
                    service.hideSberPayButtonIfNeeded(url)
                )

                false -> {
                    Timber.w("Payment status is need_payment, but payment url is null")
                    AddCardResult.Fail(null, null)
                }
            }

            PaymentStatusAction.SHOW_SUCCESS -> {
                // Read before setCardAdded, so the first success after isCardAdded was false
                // reports true, and later ones report false.
                val isUserLinkedNewCard = !service.isCardAdded
                service.setCardAdded()
                service.sendCardAddedSuccessfullyEvent(
                    paymentZone,
                    PaymentApiVersion.V1,
                    isUserLinkedNewCard
                )
                AddCardResult.Success.INSTANCE
            }

            PaymentStatusAction.SHOW_ERROR,
            PaymentStatusAction.UNSUPPORTED,
                -> AddCardResult.Fail(errorMsg, errorCode)
        }

        downstream.emit(state)
    }
}
