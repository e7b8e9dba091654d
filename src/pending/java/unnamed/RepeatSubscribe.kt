/*
 * Each time the owner reaches the given lifecycle state, androidx repeatOnLifecycle runs a block
 * that subscribingBlock builds from the flow and the payment handler, and cancels it when the
 * state is left.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import payment.spay.PaymentLifecycleHandler

internal suspend fun repeatSubscribe(
    owner: LifecycleOwner2,
    state: Lifecycle.State,
    flow: StateFlow<*>,
    handler: PaymentLifecycleHandler
) {
    owner.repeatOnLifecycle(state, subscribingBlock(flow, null, handler))
}
