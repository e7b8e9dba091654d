/*
 * Suspends while it hands each emitted location to a listener-backed collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class LocationCollectJob(
    private val flow: Flow<Location>,
    private val listener: LocationListener
) {
    suspend fun run() {
        flow.collect(FlowLocationCollector(listener))
    }
}
