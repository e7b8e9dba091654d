/*
 * Turns one add-card result into the matching AddCardAndCreateOrderResult on the outer collector
 * and tells the caller whether to keep collecting. On card success it requests a new order from
 * PaymentService with the stored zone, vending id, plan and charger type. Other results map one to
 * one onto link, failure or cancel results.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import ru.sytetor.android.presentation.payment.card.PaymentZone

internal class AddCardAndCreateOrderTransform(
    private val service: PaymentService,
    private val paymentZone: PaymentZone,
    private val vendingId: String,
    private val planId: Int?,
    private val chargerType: String,
) {

    /**
     * Returns true while collection should go on, that is until the card was added
     *
     */
    suspend operator fun invoke(
        collector: FlowCollector<AddCardAndCreateOrderResult>,
        response: AddCardResult,
    ): Boolean {
        when (response) {
            is AddCardResult.Success -> {
                val orders = service.createOrderV2(paymentZone, vendingId, planId, chargerType)
                // onStart runs before the order flow is collected, so CardAdded always comes
                // before the order's Success values. emitAll suspends until the order flow
                // completes, so the Boolean is returned only after that.
                collector.emitAll(
                    AddCardAndCreateOrderSuccessFlow(upstream = orders).onStart(
                        AddCardAndCreateOrderCardAdded(downstream = collector)::invoke,
                    ),
                )
            }

            is AddCardResult.PaymentLinkReceived -> {

                collector.emit(AddCardAndCreateOrderResult.PaymentLinkReceived(response.url))
            }

            is AddCardResult.Fail -> {

                // The failure's message and code are passed on unchanged.
                collector.emit(
                    AddCardAndCreateOrderResult.Fail(
                        response.message,
                        response.code,
                    ),
                )
            }

            is AddCardResult.Cancel -> {

                collector.emit(AddCardAndCreateOrderResult.AddingCardCancelled.INSTANCE)
            }
        }

        return when (response) {
            is AddCardResult.Success -> false
            else -> true
        }
    }
}
