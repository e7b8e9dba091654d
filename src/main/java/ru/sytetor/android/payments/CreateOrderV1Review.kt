/*
 * Delegates to service.kickReviewManager and returns its result, taking a collector of the same
 * triple type that createOrderV1Zip produces.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage

internal suspend
fun createOrderV1Review(
	summary: FlowCollector<Triple<CreateOrderV1Response, PaymentsMessage, List<OrderSocket>>>,
	service: PaymentService
) = service.kickReviewManager()
