/*
 * Wraps a string flow so its collectors get every value except empty strings: collect swaps in a
 * collector that drops them and forwards the rest unchanged and in order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyStringFlow(private val source: Flow<String>) : Flow<String> by source {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(NonEmptyStringCollector(collector))
    }

    private class NonEmptyStringCollector(private val downstream: FlowCollector<String>) :
            FlowCollector<String> by downstream {
        override suspend fun emit(value: String) {
            if (value.isNotEmpty()) {
                downstream.emit(value)
            }
        }
    }
}
