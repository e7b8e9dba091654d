/*
 * Suspends until the flow completes, handing each value to EventCollector(source).
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import payment.spay.jq

public suspend fun collectFlowSuspend(flow: Flow<Any>, source: jq) {
    return flow.collect(EventCollector(source))
}
