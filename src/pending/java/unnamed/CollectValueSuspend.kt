/*
 * Suspends until the flow completes, handing each value to ValueCollector(source).
 */
package unnamed

import kotlinx.coroutines.flow.Flow

public suspend fun collectValueSuspend(flow: Flow<Any>, source: LocationConsumer) {
    return flow.collect(ValueCollector(source))
}
