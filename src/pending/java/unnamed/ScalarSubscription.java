/*
 * Emits one fixed value once, either pushed by request or pulled by poll in fused mode. Its
 * integer state is 0 before emission, 1 after emission or clear, and 2 after cancel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A Subscription that holds a constant value and emits it only when requested.
 */
public final class ScalarSubscription<T>
extends AtomicInteger
implements FusedQueueSubscription<T> {
    final DownstreamSubscriber<? super T> subscriber;
    final T value;

    public ScalarSubscription(DownstreamSubscriber<? super T> subscriber, T value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public void cancel() {
        this.lazySet(2);
    }

    @Override
    public void clear() {
        this.lazySet(1);
    }

    @Override
    public boolean isEmpty() {
        int state = this.get();
        boolean empty = false;
        if (state != 0) {
            empty = true;
        }
        return empty;
    }

    @Override
    public boolean offer(T item) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public int requestFusion(int mode) {
        // Grants only the lowest bit of the requested mode, so 3 gives 1 and 2 gives 0.
        return mode & 1;
    }

    @Override
    public T poll() {
        if (this.get() == 0) {
            this.lazySet(1);
            return this.value;
        }
        return null;
    }

    @Override
    public void request(long n) {
        if (!RequestChecks.validate(n)) {
            return;
        }
        // The compare-and-set lets only one request emit, and onComplete is skipped if cancel ran
        // during onNext.
        if (this.compareAndSet(0, 1)) {
            DownstreamSubscriber<? super T> s = this.subscriber;
            s.onNext(this.value);
            if (this.get() != 2) {
                s.onComplete();
            }
        }
    }
}
