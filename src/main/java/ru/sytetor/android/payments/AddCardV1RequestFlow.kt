/*
 * Wraps a flow of response–message pairs so that collection passes through
 * AddCardV1FilterCollector, which drops pairs whose two request ids differ.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage

// Filters paired responses and messages by their request id
internal class AddCardV1RequestFlow(private val upstream: Flow<Pair<RequestResponse, PaymentsMessage>>) : Flow<Pair<RequestResponse, PaymentsMessage>> {
	/**
	 * Each call collects upstream anew through a fresh filter collector.
	 */
	override suspend fun collect(collector: FlowCollector<Pair<RequestResponse, PaymentsMessage>>) =
		upstream.collect(AddCardV1FilterCollector(collector))
}
