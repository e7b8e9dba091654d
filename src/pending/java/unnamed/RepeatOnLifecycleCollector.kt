/*
 * Collects the flow only while the owner's lifecycle is at least minState, restarting collection
 * each time that state is reached again, and hands every item to the collector block.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import payment.spay.CollectorBlock

internal class RepeatOnLifecycleCollector<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<T>,
    private val collector: CollectorBlock
) {
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(minState) {
            flow.collect {
                collector.handle(it)
            }
        }
    }
}
