package ru.sytetor.android.payments

import kotlinx.coroutines.flow.FlowCollector

// Emits CardAdded to the outer collector before the created order is collected
internal class AddCardAndCreateOrderCardAdded(val downstream: FlowCollector<AddCardAndCreateOrderResult>) {

    /**
     * Serves as the onStart action, so CardAdded reaches the outer collector before any order
     * result.
     */
    suspend operator fun invoke(collector: FlowCollector<AddCardAndCreateOrderResult.Success>): Unit =
        downstream.emit(AddCardAndCreateOrderResult.CardAdded.INSTANCE)
}
