/*
 * Collects the flow into the collector each time the owner reaches the given state, cancels when
 * it drops below, and suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleCollectorJob2(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val collector: FlowCollector<Any?>,
)  {

    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(state) {
            flow.collect(collector)
        }
    }
}
