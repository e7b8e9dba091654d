package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector

// Maps a created order onto the success of adding a card and creating an order
internal class AddCardAndCreateOrderSuccessCollector(val downstream: FlowCollector<AddCardAndCreateOrderResult.Success>) : FlowCollector<CreateOrderResult> {
	override suspend fun emit(value: CreateOrderResult) {
		// The when has no else branch, so it must cover every CreateOrderResult, and each one
		// becomes Success.
		downstream.emit(
			when (value) {
				is CreateOrderResult.Success -> AddCardAndCreateOrderResult.Success.INSTANCE
				else -> AddCardAndCreateOrderResult.Success.INSTANCE
			}
		)
	}
}
