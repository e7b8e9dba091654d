/*
 * Collects a flow into the given collector only while the owner is at least minState, restarting
 * on each re-entry. The collect call suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleCollector<T>(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val dataFlow: Flow<T>,
    private val observer: FlowCollector<T>
) {
    suspend fun collect() = owner.repeatOnLifecycle(minState) {
        dataFlow.collect(observer)
    }
}
