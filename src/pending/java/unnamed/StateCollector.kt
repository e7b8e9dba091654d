/*
 * Runs the block that labeledCollector builds from any Flow and onData through repeatOnLifecycle
 * at the given lifecycle state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

import payment.spay.Zp

suspend fun <T> collectState(
    lifecycleOwner: LifecycleHost,
    state: Lifecycle.State,
    flow: Flow<T>,
    onData: Zp,
) {
    lifecycleOwner.repeatOnLifecycle(state, flow.labeledCollector(onData = onData))
}
