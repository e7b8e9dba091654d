/*
 * Suspends while collecting a StateFlow, passing every value to an IntentFlowCollector built for
 * the target.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class CollectFlowAction(
    val flow: StateFlow<*>,
    val target: IntentTarget
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(IntentFlowCollector(target))
    }
}
