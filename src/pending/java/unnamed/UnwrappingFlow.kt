/*
 * Adapts a failure collector to card selection states by forwarding only each state's failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class UnwrappingFlow(
    private val upstream: FlowCollector<Failure?>
) : FlowCollector<CardSelectionState> {

    override suspend fun emit(value: CardSelectionState) {
        upstream.emit(value.failure)
    }
}
