package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Builds a coroutine block that collects the flow into a collector forwarding to the sink.
 */
fun collectInto(
    flow: Flow<*>,
    sink: npi.spay.aq,
): suspend CoroutineScope.() -> Unit = {
    flow.collect(ForwardingCollector(sink))
}
