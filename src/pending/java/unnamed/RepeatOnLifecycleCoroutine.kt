package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Builds a coroutine block that calls [repeatOnLifecycle] with [state] on this owner and
 * collects [flow] into [collector] inside it.
 */
fun <T> LifecycleOwner.repeatOnLifecycleCoroutine(
    state: Lifecycle.State,
    flow: Flow<T>,
    collector: suspend (T) -> Unit
): suspend CoroutineScope.() -> Unit = {
    this@repeatOnLifecycleCoroutine.repeatOnLifecycle(state) {
        // Collection starts each time the owner reaches state and is cancelled below it, so the
        // flow restarts from scratch.
        flow.collect {
            collector(it)
        }
    }
}
