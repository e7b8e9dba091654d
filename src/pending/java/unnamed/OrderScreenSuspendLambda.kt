/*
 * Emits one OrderScreenOutcome holding the given failure, with its other two fields null.
 */
package unnamed

import spay.sdk.domain.model.OrderScreenOutcome

suspend fun emitOrderScreen(
    collector: FlowCollector<OrderScreenOutcome>,
    outcome: Failure?
) {
    collector.emitAll(flowOf(OrderScreenOutcome(outcome, null, null)))
}
