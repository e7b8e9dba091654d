package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.PaymentRegion
import unnamed.o62

suspend
fun addCardViaSberPay(
	deeplink: String,
	paymentZone: PaymentZone,
	service: PaymentService,
): Flow<AddCardViaSberPayResult>
{
	val body     = AddCardViaSberPayRequestBody(deeplink)
	val region   = PaymentRegion.fromCode(paymentZone.code)
	// This request runs before the flow is built, so its failures reach the caller instead of the
	// catch below.
	val response = service.api.addCardV2(body)
	// The card is added asynchronously; the outcome arrives over the payments socket.
	return o62.o(
		service.createSocketAndObserveResponse(flowOf(response))
			.map { it.toPaymentsMessage() }
			.map { message -> service.toAddCardViaSberPayResult(message, paymentZone, region) }
			.catch {
				it.printStackTrace()
				// Any upstream failure ends the flow with a single FailUnknownError.
				emit(AddCardViaSberPayResult.FailUnknownError)
			}
	)
}
