package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs [block] each time [owner] reaches [minState].
 */
fun repeatingCollectJob(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    owner.repeatOnLifecycle(minState, block)
}
