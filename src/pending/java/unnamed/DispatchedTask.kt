package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Base class for tasks that resume a [DispatchedContinuation] when they run.
 */
internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : TaskBase() {
    internal abstract val delegate: Continuation<T>

    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    internal open fun onCancellation(state: Any?, cause: Throwable?) {}

    /**
     * Value the continuation is resumed with when the state holds no exception.
     */
    internal open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Exception the continuation is resumed with, or null if the state holds none.
     */
    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedWithException)?.cause

    final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            // A delegate that is not a DispatchedContinuation throws here, and the failure is
            // reported as fatal.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                // The state is consumed even on cancellation, so onCancellation can still release
                // it.
                val state = takeState() // taken even if cancelled
                val exception = getExceptionalResult(state)
                // An exception the continuation was resumed with takes precedence over cancellation.
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                // Only cancellable modes check the Job. An inactive Job makes the continuation
                // resume with its cancellation exception instead of the state.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            }
        } catch (e: Throwable) {
            // Caught so that afterTask below always runs.
            fatalException = e
        } finally {
            // A failure in afterTask is captured, not thrown, and is reported together with any
            // earlier exception.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    /**
     * Does nothing when both are null. Otherwise the first exception is reported, with the other
     * added as suppressed.
     */
    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!)
        handleCoroutineException(this.delegate.context, reason)
    }

    internal abstract fun takeState(): Any?
}
