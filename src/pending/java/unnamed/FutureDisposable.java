/*
 * Disposable around a Runnable whose Future is kept in an atomic reference, with two sentinel
 * tasks marking the cancelled and finished states. setFuture installs a future unless a sentinel
 * is already present, and dispose swaps in FINISHED and cancels whatever future was held before.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {

    /**
     * Compared by identity only; its runnable does nothing and it is never run.
     */
    protected static final FutureTask<Void> CANCELLED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    protected static final FutureTask<Void> FINISHED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    protected final Runnable runnable;

    /**
     * Compared with the calling thread to decide whether cancel may interrupt.
     */
    protected Thread runner;

    FutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void setFuture(Future<?> future) {
        // Retries until the compare-and-set succeeds or a sentinel is seen, so a concurrent
        // dispose is never lost.
        for (; ; ) {
            Future<?> current = get();
            if (current == CANCELLED) {
                return;
            }
            if (current == FINISHED) {
                // Disposed before the future arrived: the new future is cancelled at once,
                // interrupting only if the caller is not the runner thread.
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(current, future)) {
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != CANCELLED && f != FINISHED) {
            // Only the thread that wins this swap cancels the old future, so it is cancelled at
            // most once.
            if (compareAndSet(f, FINISHED)) {
                if (f != null) {
                    // A null here means no future was set yet, so there is nothing to cancel.
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == CANCELLED || f == FINISHED;
    }

}
