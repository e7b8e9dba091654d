/*
 * Holds the owner, target state, flow, collector job and event owner, and hands them to
 * repeatOnLifecycle as a StateCollector in one suspending call.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import unnamed.FlowCollectJob

internal class LifecycleRepeatCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleState: Lifecycle.State,
    private val stateFlow: Flow<*>,
    private val collector: FlowCollectJob,
    private val eventScope: LifecycleOwner,
) {
    // Restarts the state collector every time the owner reaches the given lifecycle state.
    suspend fun collectWhileStarted() {
        // Suspends until the owner is destroyed, and cancels the block each time the lifecycle
        // drops below lifecycleState.
        lifecycleOwner.repeatOnLifecycle(lifecycleState, StateCollector(stateFlow, null, collector, eventScope))
    }
}
