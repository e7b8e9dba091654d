/*
 * Each time the owner reaches the given lifecycle state, androidx repeatOnLifecycle runs a block
 * that collectingBlock builds from the flow and block.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun repeatCollect(
    owner: LifecycleAware,
    state: Lifecycle.State,
    flow: StateFlow<*>,
    block: LifecycleAware
) {
    owner.repeatOnLifecycle(state, collectingBlock(flow, null, block))
}
