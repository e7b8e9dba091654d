package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage

// Passes on only pairs whose message belongs to the same request as the response
internal class AddCardV1FilterCollector(private val downstream: FlowCollector<Pair<RequestResponse, PaymentsMessage>>) : FlowCollector<Pair<RequestResponse, PaymentsMessage>> {
	override suspend fun emit(value: Pair<RequestResponse, PaymentsMessage>) {
		// Pairs from other requests are dropped silently. Pairs with equal ids pass in arrival
		// order, repeats included.
		if (value.first.requestId != value.second.requestId) return
		downstream.emit(value)
	}
}
