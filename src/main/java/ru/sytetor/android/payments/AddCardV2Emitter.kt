/*
 * Maps each V2 socket response to exactly one AddCardResult and forwards it to the downstream
 * collector. The branches are tested in order, so a non-blank payment URL wins even when a success
 * flag is also set.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.PaymentApiVersion

internal class AddCardV2Emitter<T>(
    private val collector: FlowCollector<AddCardResult>,
    private val service: PaymentService,
    private val paymentZone: PaymentZone,
    private val paymentVersion: PaymentApiVersion
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast has no check against T, so a value of any other type throws ClassCastException
        // here.
        val data = value as SocketCardV2ResponseData
        val paymentLink = data.paymentUrl
        val error = data.error
        val code = data.code

        val result = when {
            !paymentLink.isNullOrBlank() -> {
                AddCardResult.PaymentLinkReceived(service.hideSberPayButtonIfNeeded(paymentLink))
            }

            data.success == true -> {
                // Read before setCardAdded is called, so the event reports the card state as it
                // was before this addition.
                val isFirstAdding = !service.isCardAdded
                service.setCardAdded()
                service.sendCardAddedSuccessfullyEvent(
                    paymentZone,
                    paymentVersion,
                    isFirstAdding,
                    data.paymentWay
                )
                AddCardResult.Success.INSTANCE
            }

            // success is nullable: false means cancel, while null with no payment link falls
            // through to Fail.
            data.success == false -> {
                AddCardResult.Cancel.INSTANCE
            }

            else -> {
                // Fail carries the server's error and code exactly as received, including null
                // values.
                AddCardResult.Fail(error, code)
            }
        }

        collector.emit(result)
    }
}
