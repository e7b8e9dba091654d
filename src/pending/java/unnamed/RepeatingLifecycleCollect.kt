/*
 * Collects upstream while lifecycleOwner is at least lifecycleState, restarting on each return and
 * cancelling below it; every value goes to sdk.handle with collector.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import payment.spay.iq

suspend fun <T> repeatingLifecycleCollect(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    upstream: Flow<T>,
    sdk: iq,
    collector: LifecycleOwner
) {
    lifecycleOwner.repeatOnLifecycle(lifecycleState) {
        upstream.collect { value -> sdk.handle(collector, value) }
    }
}
