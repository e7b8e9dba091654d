/*
 * Adapts a flow of order-creation results into a flow of Success values; each collect runs
 * upstream through a new AddCardAndCreateOrderSuccessCollector.
 */
package ru.sytetor.android.payments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddCardAndCreateOrderSuccessFlow(private val upstream: Flow<CreateOrderResult>) : Flow<AddCardAndCreateOrderResult.Success> {
	override suspend fun collect(collector: FlowCollector<AddCardAndCreateOrderResult.Success>) =
		upstream.collect(AddCardAndCreateOrderSuccessCollector(collector))
}
