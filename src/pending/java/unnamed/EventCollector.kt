/*
 * Runs the block that labeledCollector builds from the StateFlow and onData through
 * repeatOnLifecycle at the given lifecycle state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.StateFlow

suspend fun <T> collectEvent(
    lifecycleOwner: LocationConsumer,
    state: Lifecycle.State,
    flow: StateFlow<T>,
    onData: LocationConsumer,
) {
    lifecycleOwner.repeatOnLifecycle(state, flow.labeledCollector(onData = onData))
}
