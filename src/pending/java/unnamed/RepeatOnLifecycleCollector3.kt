/*
 * Collects a flow through collectFlowBlock only while the lifecycle owner is at least in the given
 * state.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import payment.spay.PaymentConfig

internal class RepeatOnLifecycleCollector3(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<Any>,
    private val config: PaymentConfig,
    private val context: Context,
) {
    suspend fun collect() {
        // repeatOnLifecycle cancels the block when the lifecycle drops below minState and restarts
        // it on re-entry, and it suspends until the lifecycle is destroyed.
        lifecycleOwner.repeatOnLifecycle(minState) {
            collectFlowBlock(flow, null, config, context)
        }
    }
}
