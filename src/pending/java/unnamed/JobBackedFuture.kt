/*
 * Exposes a coroutine job as a future whose outcome lives in a ResultHolder: complete stores the
 * value, and the job's completion handler copies failure or cancellation into the holder, so
 * callers blocked in get wake with the job's result.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class JobBackedFuture<R : Any?>(
    private val job: CoroutineJob,
    private val underlying: ResultHolder<R> = ResultHolder.create()
) : FutureResult<R> {
    init {
        // On normal completion the holder must already be done, so complete has to be called
        // before the job ends, or require throws. On failure the error's cause is stored when it
        // has one.
        job.invokeOnCompletion { error ->
            if (error == null) {
                require(underlying.isDone)
            } else if (error is CancellationException) {
                underlying.cancel(true)
            } else {
                underlying.setException(error.cause ?: error)
            }
        }
    }

    override fun get(): R = underlying.get()
    override fun get(timeout: Long, unit: TimeUnit): R = underlying.get(timeout, unit)

    override fun addListener(runnable: Runnable, executor: Executor) =
        underlying.addListener(runnable, executor)

    fun complete(r: R) {
        underlying.set(r)
    }

    /**
     * Only the holder is cancelled here; the job itself is left running.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        underlying.cancel(mayInterruptIfRunning)

    override fun isCancelled(): Boolean = underlying.isCancelled
    override fun isDone(): Boolean = underlying.isDone
}
