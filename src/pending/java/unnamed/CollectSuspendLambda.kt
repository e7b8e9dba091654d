package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the source flow, handing every value on to the target
fun forwardingJob(source: Flow<*>, target: ForwardTarget): suspend CoroutineScope.() -> Unit = {
    source.collect(ForwardingCollector(target))
}
