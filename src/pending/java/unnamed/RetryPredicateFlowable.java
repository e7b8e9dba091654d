/*
 * Flowable operator that resubscribes to the source after an error while the predicate accepts it
 * and retries remain. A single SubscriptionArbiter sits between downstream and each successive
 * upstream subscription. Downstream requests and cancellation therefore carry over across
 * resubscriptions.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Predicate;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;

public final class RetryPredicateFlowable<T> extends UpstreamFlowable<T, T> {
    final Predicate<? super Throwable> predicate;
    final long maxRetries;

    public RetryPredicateFlowable(Flowable<T> source, long maxRetries, Predicate<? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
        this.maxRetries = maxRetries;
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super T> subscriber) {
        SubscriptionArbiter subscriptionArbiter = new SubscriptionArbiter(false);
        // Downstream gets the arbiter before any upstream subscription, so its requests are held
        // and passed to whichever source subscription is current.
        subscriber.onSubscribe(subscriptionArbiter);
        new RepeatPredicateSubscriber(subscriber, this.maxRetries, this.predicate, subscriptionArbiter, this.source).subscribeNext();
    }

    static final class RepeatPredicateSubscriber<T> extends AtomicInteger implements FlowableStreamSubscriber<T> {
        final StreamSubscriber<? super T> downstream;
        final Predicate<? super Throwable> predicate;
        long remainingRetries;
        final SubscriptionArbiter arbiter;
        final Publisher<? extends T> source;
        long produced;

        RepeatPredicateSubscriber(StreamSubscriber<? super T> subscriber, long remainingRetries, Predicate<? super Throwable> predicate, SubscriptionArbiter arbiter, Publisher<? extends T> source) {
            this.downstream = subscriber;
            this.arbiter = arbiter;
            this.source = source;
            this.predicate = predicate;
            this.remainingRetries = remainingRetries;
        }

        @Override
        public void onSubscribe(CancellableTimer subscription) {
            this.arbiter.setSubscription(subscription);
        }

        void subscribeNext() {
            // The AtomicInteger counts pending resubscriptions. A call that arrives while the loop
            // runs, such as from an error raised during subscribe, only increments it, and the
            // running loop subscribes again instead of recursing.
            if (getAndIncrement() == 0) {
                int i = 1;
                while (!this.arbiter.isCancelled()) {
                    long count = this.produced;
                    // Items delivered by the previous subscription are deducted from the arbiter's
                    // outstanding request before subscribing again.
                    if (count != 0) {
                        this.produced = 0L;
                        this.arbiter.produced(count);
                    }
                    this.source.subscribe(this);
                    i = addAndGet(-i);
                    if (i == 0) {
                        return;
                    }
                }
            }
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            long remaining = this.remainingRetries;
            // Long.MAX_VALUE stands for unlimited retries and is never decremented.
            if (remaining != Long.MAX_VALUE) {
                this.remainingRetries = remaining - 1;
            }
            // Example with maxRetries 2: the first two errors see 2 and 1 and may retry, the third
            // sees 0 and goes downstream, giving at most three subscriptions.
            if (remaining == 0) {
                this.downstream.onError(error);
                return;
            }
            boolean retry;
            try {
                retry = this.predicate.test(error);
            } catch (Throwable predicateError) {
                // Fatal errors are rethrown; others are reported together with the original error.
                ErrorUtils.throwIfFatal(predicateError);
                this.downstream.onError(new CompositeException(error, predicateError));
                return;
            }
            if (!retry) {
                this.downstream.onError(error);
            } else {
                subscribeNext();
            }
        }

        @Override
        public void onNext(T t) {
            this.produced++;
            this.downstream.onNext(t);
        }
    }
}
