/*
 * Emits a single default-constructed PaymentsMessage into the given collector.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector
import ru.sytetor.android.network.socket.model.payments.PaymentsMessage

internal suspend
fun createOrderV1Emit(it: FlowCollector<PaymentsMessage>) =
	it.emit(PaymentsMessage())
