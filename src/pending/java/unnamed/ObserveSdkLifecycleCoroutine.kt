package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import payment.spay.jq

/**
 * Builds a coroutine block that calls [repeatOnLifecycle] with [state] on [lifecycleOwner]
 * and passes every value of [lifecycleFlow] to [onEvent] together with [sdkComponent]
 * and this context.
 */
fun <T> Context.observeSdkLifecycleCoroutine(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    lifecycleFlow: Flow<T>,
    sdkComponent: jq,
    onEvent: suspend (T, jq, Context) -> Unit
): suspend CoroutineScope.() -> Unit = {
    lifecycleOwner.repeatOnLifecycle(state) {
        // Restarted on each entry into state and cancelled on leaving it. The same sdkComponent
        // and context go with every emission.
        lifecycleFlow.collect {
            onEvent(it, sdkComponent, this@observeSdkLifecycleCoroutine)
        }
    }
}
