package ru.sytetor.android.payments

import ru.sytetor.android.network.socket.model.payments.PaymentsMessage

// Pairs a request response with a payments message
internal class AddCardV1Pairing {

	/**
	 * The filter reads the response from first and the message from second, so this order matters.
	 */
	suspend operator fun invoke(requestResponse: RequestResponse, paymentsMessage: PaymentsMessage): Pair<RequestResponse, PaymentsMessage> {
		return requestResponse to paymentsMessage
	}
}
