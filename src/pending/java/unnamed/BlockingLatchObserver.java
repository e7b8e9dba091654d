/*
 * Lets a caller block until one event arrives. The latch starts at one and onComplete counts it
 * down. Once the latch reaches zero, blockingGet rethrows error if it is set and otherwise returns
 * value as it stands.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingLatchObserver<T> extends CountDownLatch implements Observer<T>, Disposable {
    T value;
    Throwable error;
    Disposable upstream;
    volatile boolean disposed;

    public BlockingLatchObserver() {
        super(1);
    }

    public final T blockingGet() {
        // A latch already at zero means the result is in, so neither the blocking check nor the
        // wait runs.
        if (this.getCount() != 0L) {
            try {
                BlockingHelper.verifyNonBlocking();
                this.await();
            } catch (InterruptedException e) {
                // On interruption the upstream is disposed before the exception is rethrown
                // wrapped.
                this.dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }

        Throwable error = this.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        } else {
            return this.value;
        }
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        Disposable upstream = this.upstream;
        if (upstream != null) {
            upstream.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void onComplete() {
        this.countDown();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.upstream = d;
        // If dispose ran before onSubscribe, an upstream that arrives late is disposed at once.
        if (this.disposed) {
            d.dispose();
        }

    }
}
