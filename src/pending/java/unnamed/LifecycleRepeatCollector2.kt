/*
 * Runs a CollectBlock over flow and collector whenever owner is at least in state;
 * repeatOnLifecycle cancels it when owner drops below that state and restarts it on return.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class LifecycleRepeatCollector2 constructor(
	private val owner: LifecycleHost,
	private val state: Lifecycle.State,
	private val flow: Flow<Any?>,
	private val collector: LifecycleHost
) {
	public suspend fun invokeSuspend(): Unit {
		owner.repeatOnLifecycle(state, CollectBlock(flow, null, collector))
	}
}
