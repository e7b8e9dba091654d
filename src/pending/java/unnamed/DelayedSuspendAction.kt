/*
 * Suspends until the flow emits or 20 seconds pass. On an emission it sends SbolDeepLinkStart to
 * the event channel, and on a timeout it throws SbolDeepLinkTimeOutException.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import payment.spay.SbolDeepLinkTimeOutException

suspend fun Flow<Unit>.delayedSuspendAction(
    eventChannel: EventChannel<HomeEffect>
) {
    // Waits at most 20 seconds for the first value
    val result = withTimeoutOrNull(20000L) {
        this@delayedSuspendAction.first()
    }

    // first() returns Unit on an emission, so result is null only when the timeout expires.
    if (result != null) {
        eventChannel.effects.tryEmit(HomeEffect.SbolDeepLinkStart)
    } else {
        throw SbolDeepLinkTimeOutException
    }
}
