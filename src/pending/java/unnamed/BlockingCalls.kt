package unnamed

import java.util.concurrent.CancellationException

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * Switches to [context] and runs the blocking [block] there inside an interruptible block.
 */
suspend fun <T> runInterruptibleSuspend(
    context: CoroutineContext = EmptyCoroutineContext,
    block: () -> T
): T = withContext(context) {
    // coroutineContext belongs to withContext here, so its job is the one used.
    runInterruptibly(coroutineContext, block)
}

/**
 * Runs the blocking [block] while a holder bound to the job of [context] is set up.
 * An [InterruptedException] is rethrown as a [CancellationException].
 */
private fun <T> runInterruptibly(context: CoroutineContext, block: () -> T): T {
    return try {
        @Suppress("BlockingMethodInNonBlockingContext")
        val holder = CancellableHolder(context.job)
        holder.init()
        try {
            block()
        } finally {
            // This runs in finally, so the holder is released even if block throws.
            holder.release()
        }
    } catch (e: InterruptedException) {
        // The interrupt reaches callers as a cancellation, and the original exception is kept as
        // its cause.
        throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
    }
}
