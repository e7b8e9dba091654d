/*
 * Collects the flow, passing each UiState to a LoadingStateCollector wrapping sink.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class StateCollector2(
    private val flow: Flow<UiState>,
    private val sink: SpayLoadingFragment
) {
    suspend fun collectFlow() = flow.collect(LoadingStateCollector(sink))
}
