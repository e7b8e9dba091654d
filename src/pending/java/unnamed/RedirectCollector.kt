/*
 * Feeds every value of the state flow to an ActivityRedirector for the given activity. A StateFlow
 * never completes, so this suspends until the caller's coroutine is cancelled.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow
import spay.sdk.RedirectActivity

suspend fun <T> StateFlow<T>.collectRedirects(activity: RedirectActivity) = collect(ActivityRedirector(activity))
