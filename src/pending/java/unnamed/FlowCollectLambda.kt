/*
 * Collects a flow with a listener object, wrapped in ListenerCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import payment.spay.nq

suspend fun <T> Flow<T>.collect(listener: nq<T>) {
    collect(ListenerCollector(listener))
}
