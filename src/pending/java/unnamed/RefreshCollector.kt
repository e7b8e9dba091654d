/*
 * For each refresh signal, finishes the card-added flow if the view model is waiting for card
 * state; otherwise it marks a vending check as pending.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector(
    private val vm: PowerBankCheckViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        handleRefresh(value)
    }

    private suspend fun handleRefresh(unit: Unit) {
        if (vm.isWaitingForCardState) {
            vm.onCardAddedFromScreen()
        } else {
            vm.setPendingVendingCheck(true)
        }
    }
}
