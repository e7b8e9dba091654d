/*
 * Runs the action built from flow and onEvent each time the owner's lifecycle reaches minState,
 * cancels it when the lifecycle falls below that state, and suspends until the lifecycle is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import payment.spay.LifecycleEventListener

suspend fun LifecycleOwner2.lifecycleCollectorJob(
    minState: Lifecycle.State,
    flow: Flow<Any?>,
    onEvent: LifecycleEventListener,
) = repeatOnLifecycle(
    state = minState,
    block = CollectLifecycleAction(flow, onEvent = onEvent),
)
