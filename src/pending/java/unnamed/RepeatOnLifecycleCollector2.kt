/*
 * Hands the stream, event source, scope and context to a RepeatOnLifecycleBlock run under the
 * owner's lifecycle.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import payment.spay.EventSource

// Запускает блок сбора каждый раз, когда владелец достигает minState
class RepeatOnLifecycleCollector2(
    private val owner: LifecycleHost,
    private val minState: Lifecycle.State,
    private val flow: StateStream,
    private val collector: EventSource,
    private val coroutineScope: LifecycleHost,
    private val context: Context
) {
    suspend fun collect() {
        // Suspends until the lifecycle is destroyed; the block is cancelled below minState and
        // restarted when the lifecycle returns to it.
        owner
            .repeatOnLifecycle(
                minState,
                RepeatOnLifecycleBlock(flow,null,  collector, coroutineScope, context)
            )
    }
}
