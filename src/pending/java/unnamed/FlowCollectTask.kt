/*
 * Suspends while collecting the stream into the handler, wrapped as a StateCollector.
 */
package unnamed

class FlowCollectTask(
    private val flow: StateStream,
    private val collector: StateHandler
) {
    suspend fun collectFlow() {
        flow.collect(StateCollector(collector))
    }
}
