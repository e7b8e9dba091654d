/*
 * Calls onError after a five-second wait, but only if isError is still true when the wait ends.
 */
package sid.sdk.ui.utils.images

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay

@Composable
fun WhenErrorWaitAndCall(
    isError: Boolean,
    onError: (() -> Unit)
) {
    // Keying on isError cancels the pending wait whenever the flag changes, and then starts a new
    // one.
    LaunchedEffect(isError) {
        delay(5_000)
        if (isError) {
            onError()
        }
    }
}
