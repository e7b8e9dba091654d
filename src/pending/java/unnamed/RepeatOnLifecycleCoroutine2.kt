/*
 * Collects the flow each time the owner's lifecycle reaches minActiveState and cancels collection
 * when it falls below; it returns only once the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import payment.spay.wq

suspend fun <T : Any> RepeatOnLifecycleCoroutine2(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<T>,
    collector: wq
) {
  lifecycleOwner.repeatOnLifecycle(minActiveState) {
    flow.collect(collector)
  }
}
