/*
 * Waits for the next frame and runs onFrame with its time; when the coroutine context holds an
 * InfiniteAnimationPolicy, that wait runs through its onInfiniteOperation.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.coroutineContext

suspend fun <R> withInfiniteAnimationFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
    val durationScale = coroutineContext[InfiniteAnimationPolicy.Key]
    if (durationScale == null) return withFrameNanos { onFrame(it) }

    return durationScale.onInfiniteOperation {
        withFrameNanos { onFrame(it) }
    }
}
