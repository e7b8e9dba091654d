/*
 * Runs a coroutine whose result the owning thread waits for by blocking. joinBlocking runs the
 * optional BlockingEventLoop between parks until the coroutine completes, then returns its result
 * or throws its failure. unparkOnCompletion wakes the owner when completion happens on another
 * thread. The loop's use count is raised for the wait and lowered again in a finally block.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;

final class BlockingCoroutine<T> extends ApiModule<T> {
    private final Thread ownerThread;
    private final BlockingEventLoop eventLoop;

    public BlockingCoroutine(CoroutineContext parentContext, Thread ownerThread, BlockingEventLoop eventLoop) {
        super(parentContext, true, true);
        this.ownerThread = ownerThread;
        this.eventLoop = eventLoop;
    }

    @Override
    protected void unparkOnCompletion(Object state) {
        // Completion on the owner thread needs no wake-up, since that thread is not parked at that
        // point.
        if (!KotlinChecks.areEqual(Thread.currentThread(), this.ownerThread)) {
            Thread owner = this.ownerThread;
            TimeSource.get();
            LockSupport.unpark(owner);
        }

    }

    @Override
    protected boolean isScopedCoroutine() {
        return true;
    }

    public final T joinBlocking() {
        try {
            TimeSource.get();
            CompletedWithException exception;
            try {
                BlockingEventLoop loop = this.eventLoop;
                exception = null;
                if (loop != null) {
                    BlockingEventLoop.incrementUseCount(loop, false, 1, null);
                }
                waiting:
                {
                    try {
                        while (!Thread.interrupted()) {
                            BlockingEventLoop current = this.eventLoop;
                            // processNextEvent returns how long to park before the next event is
                            // due; without a loop the thread parks until unparkOnCompletion or an
                            // interrupt wakes it.
                            long parkNanos = current != null ? current.processNextEvent() : Long.MAX_VALUE;
                            if (this.isCompleted()) {
                                break waiting;
                            }
                            TimeSource.get();
                            LockSupport.parkNanos(this, parkNanos);
                        }
                        // Reached only when the thread is interrupted: the coroutine is cancelled
                        // with the InterruptedException, which is then thrown to the caller.
                        InterruptedException interrupted = new InterruptedException();
                        this.cancelCoroutine(interrupted);
                        throw interrupted;
                    } finally {
                        BlockingEventLoop current = this.eventLoop;
                        if (current != null) {
                            BlockingEventLoop.decrementUseCount(current, false, 1, null);
                        }
                    }
                }
            } finally {
                TimeSource.get();
            }

            // A failed coroutine leaves a CompletedWithException state whose cause is rethrown;
            // any other state is returned as the result value.
            Object state = JobStates.unboxState(this.getState());
            if (state instanceof CompletedWithException) {
                exception = (CompletedWithException) state;
            }
            if (exception != null) {
                throw exception.cause;
            }
            return (T) state;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the original exception without wrapping it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
