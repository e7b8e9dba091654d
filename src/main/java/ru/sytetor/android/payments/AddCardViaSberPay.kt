package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import ru.sytetor.android.presentation.payment.card.PaymentZone

suspend
fun addCardViaSberPay(
	deeplink: String,
	paymentZone: PaymentZone,
	service: PaymentService,
): Flow<AddCardViaSberPayResult>
{
	val body     = AddCardViaSberPayRequestBody(deeplink)
	// This request runs before the flow is built, so its failures reach the caller instead of the
	// catch below.
	val response = service.api.addCardV2(body)
	// The card is added asynchronously; the outcome arrives over the payments socket.
	return AddCardViaSberPayCollector(
		SocketDataFlow(service.createSocketAndObserveResponse<SberSocketResponse>(flowOf(response))),
		service,
		paymentZone,
		paymentZone.apiVersion
	)
		// Any upstream failure ends the flow with a single Error.
		.catch(AddCardViaSberPayErrorHandler()::invoke)
		.distinctUntilChanged()
}
