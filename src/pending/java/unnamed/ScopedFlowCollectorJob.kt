/*
 * Collects the StateFlow into the PaymentCollector while the owner is at least in the given state,
 * restarting on each re-entry and suspending until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import payment.spay.PaymentCollector

class ScopedFlowCollectorJob(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: StateFlow<Any?>,
    private val collector: PaymentCollector,
) {

    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(state) {
            flow.collect(collector)
        }
    }
}
