/*
 * Provides a SharingStarted policy that sends START when the first subscriber appears and sends
 * nothing afterward, so sharing never stops.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

private class LazilyStartedSharing : SharingStarted {

    override fun command(upstream: StateFlow<Int>) = flow<SharingCommand> {
        var started = false
        upstream.collect { subscriptionCount ->
            when {
                // For example, counts 0, 2, 0, 1 produce a single START, at 2.
                subscriptionCount <= 0 -> return@collect
                started -> return@collect
                else -> {
                    started = true
                    emit(SharingCommand.START)
                }
            }
        }
    }

    override fun toString(): String = "SharingStarted.Lazily"
}
