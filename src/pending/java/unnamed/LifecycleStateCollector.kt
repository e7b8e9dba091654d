/*
 * Collects state while the owner's lifecycle is at least minState. repeatOnLifecycle starts a
 * StateCollectorBlock on entering that state and cancels it on leaving.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import payment.spay.kq

class LifecycleStateCollector(
    private val lifecycleOwner: LifecycleOwner2,
    private val minState: Lifecycle.State,
    private val dataFlow: DataFlow,
    private val stationRepository: kq,
    private val appContext: Context,
) {
    suspend fun collect() {
        // Each collect call builds a new block from the same flow, repository and context.
        lifecycleOwner.repeatOnLifecycle(
            state = minState,
            block = StateCollectorBlock(
                dataFlow = dataFlow,
                stationRepository = stationRepository,
                appContext = appContext,
            )
        )
    }
}
