/*
 * Suspends until the flow completes, passing each value to a RedirectActivityCollector built
 * around the given activity.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import spay.sdk.RedirectActivity

suspend fun RedirectFlowCollector(flow: Flow<Any?>, activity: RedirectActivity) =
    flow.collect(RedirectActivityCollector(activity))
