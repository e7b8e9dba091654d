/*
 * subscribeActual collects the sources into an array and creates a ZipCoordinator. The coordinator
 * owns one ZipInnerSubscriber per source. Each inner subscriber buffers items in a queue, either
 * its own or a fused upstream queue, and calls drain. drain is serialized by the coordinator's
 * AtomicInteger work counter. It fills one slot per source, passes a copy of the slots to the
 * zipper, emits the result, clears the slots, and then requests as many items from every source as
 * tuples were emitted. As soon as any one source is done with an empty queue, the whole zip ends.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;

/**
 * Zips an array of source Publishers by applying a function to the upstream values
 * of each Publisher when all of them have produced an item
 *
 * @param <T> the common base type of the source sequences
 * @param <R> the output type of the zipper and the element type of the output sequence
 */
public final class ZipArrayFlowable<T, R> extends Flowable<R> {

    /**
     * subscribeActual uses either this array or sourcesIterable, and reads the iterable only when
     * this array is null.
     */
    final Publisher<? extends T>[] sources;

    final Iterable<? extends Publisher<? extends T>> sourcesIterable;

    final Function<? super Object[], ? extends R> zipper;

    /**
     * Prefetch size handed to every inner subscriber; it is both the capacity of its own queue and
     * its first request.
     */
    final int bufferSize;

    /**
     * When false, the first recorded error cancels every source and reaches downstream at once.
     * When true, errors gather and are reported when a finished source runs dry.
     */
    final boolean delayErrors;

    public ZipArrayFlowable(
            final Publisher<? extends T>[] sources,
            final Iterable<? extends Publisher<? extends T>> sourcesIterable,
            final Function<? super Object[], ? extends R> zipper,
            final int bufferSize,
            final boolean delayErrors
    ) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
        this.zipper = zipper;
        this.bufferSize = bufferSize;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(final Subscriber<? super R> subscriber) {
        Publisher<? extends T>[] srcs = sources;
        int count = 0;
        // Copies the iterable into an array that grows by a quarter when full: 8 slots, then 10,
        // then 12, then 15.
        if (srcs == null) {
            srcs = new Publisher[8];
            for (final Publisher<? extends T> s : sourcesIterable) {
                if (count == srcs.length) {
                    final Publisher<? extends T>[] b = new Publisher[count + (count >> 2)];
                    System.arraycopy(srcs, 0, b, 0, count);
                    srcs = b;
                }
                srcs[count++] = s;
            }
        } else {
            count = srcs.length;
        }

        // With no sources, the subscriber is completed at once and the zipper never runs.
        if (count == 0) {
            EmptySubscription.complete(subscriber);
            return;
        }

        final ZipCoordinator<T, R> coordinator = new ZipCoordinator<>(subscriber, zipper, count, bufferSize, delayErrors);
        // onSubscribe goes out before the sources are subscribed, so downstream can request or
        // cancel first. subscribe then stops early if it was cancelled.
        subscriber.onSubscribe(coordinator);
        coordinator.subscribe(srcs, count);
    }

    /**
     * The inherited int counts pending drain calls, and only the caller that raises it from 0 runs
     * the drain loop.
     */
    static final class ZipCoordinator<T, R> extends AtomicInteger implements Subscription {

        final Subscriber<? super R> downstream;

        final ZipInnerSubscriber<T, R>[] subscribers;

        final Function<? super Object[], ? extends R> zipper;

        /**
         * Outstanding downstream demand. When it equals Long.MAX_VALUE it is treated as unbounded
         * and never decremented.
         */
        final AtomicLong requested;

        final boolean delayErrors;

        /**
         * Collects errors from every source and from the zipper. terminate hands them over when
         * the stream ends.
         */
        final AtomicThrowable errors;

        /**
         * One slot per source for the current tuple. A null entry means that source has not
         * supplied its item yet.
         */
        final Object[] values;

        /**
         * Volatile because cancel may set it from another thread while the drain loop or subscribe
         * is reading it.
         */
        volatile boolean cancelled;

        ZipCoordinator(
                final Subscriber<? super R> subscriber,
                final Function<? super Object[], ? extends R> zipper,
                final int count,
                final int bufferSize,
                final boolean delayErrors
        ) {
            this.downstream = subscriber;
            this.zipper = zipper;
            this.delayErrors = delayErrors;
            ZipInnerSubscriber<T, R>[] subs = new ZipInnerSubscriber[count];
            for (int i = 0; i < count; i++) {
                subs[i] = new ZipInnerSubscriber<>(this, bufferSize);
            }
            this.values = new Object[count];
            this.subscribers = subs;
            this.requested = new AtomicLong();
            this.errors = new AtomicThrowable();
        }

        void cancelAll() {
            for (final ZipInnerSubscriber<T, R> s : subscribers) {
                s.cancel();
            }
        }

        void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            final Subscriber<? super R> a = downstream;
            final ZipInnerSubscriber<T, R>[] qs = subscribers;
            final int n = qs.length;
            Object[] values = this.values;
            // This call counts as one missed drain. Each pass subtracts what it has handled and
            // loops again if more drain calls arrived meanwhile.
            int missing = 1;

            for (;;) {
                long r = requested.get();
                long e = 0;

                // Emits tuples while the emitted count is below the demand snapshot taken at the
                // top of the pass.
                while (r != e) {
                    if (cancelled) {
                        return;
                    }

                    if (!delayErrors && errors.get() != null) {
                        cancelAll();
                        a.onError(errors.terminate());
                        return;
                    }

                    // Only empty slots are polled, so a source that already supplied an item for
                    // this tuple is not read again.
                    boolean empty = false;
                    for (int j = 0; j < n; j++) {
                        final ZipInnerSubscriber<T, R> inner = qs[j];
                        if (values[j] == null) {
                            try {
                                // done is read before polling. If it was already true and the poll
                                // then finds nothing, no further item can arrive.
                                final boolean d = inner.done;
                                final SimpleQueue<T> q = inner.queue;
                                final T v = q != null ? q.poll() : null;
                                final boolean sourceEmpty = v == null;
                                // A single exhausted source ends the zip, because no further full
                                // tuple can form. All sources are cancelled, and a recorded error
                                // takes precedence over completion.
                                if (d && sourceEmpty) {
                                    cancelAll();
                                    if (errors.get() != null) {
                                        a.onError(errors.terminate());
                                    } else {
                                        a.onComplete();
                                    }
                                    return;
                                }
                                if (!sourceEmpty) {
                                    values[j] = v;
                                } else {
                                    empty = true;
                                }
                            } catch (Throwable ex) {
                                // poll can throw. With delayErrors the error is kept and the slot
                                // stays empty, so this pass stops emitting.
                                Exceptions.throwIfFatal(ex);
                                errors.addThrowable(ex);
                                if(!delayErrors) {
                                    cancelAll();
                                    a.onError(errors.terminate());
                                    return;
                                }
                                empty = true;
                            }
                        }
                    }

                    // Some slot is still empty, so no full tuple exists yet. Leave the emit loop
                    // and wait for another drain call.
                    if (empty) {
                        break;
                    }

                    final R v;

                    try {
                        // The zipper receives a clone, so the slots can be cleared and reused at
                        // once; a null result is turned into an error.
                        v = ObjectHelper.requireNonNull(zipper.apply(values.clone()), "The zipper returned a null value");
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancelAll();
                        errors.addThrowable(ex);
                        a.onError(errors.terminate());
                        return;
                    }
                    a.onNext(v);
                    e++;
                    Arrays.fill(values, null);
                }

                // Demand is used up, but this block still checks cancellation, errors and finished
                // sources, so the stream can end without waiting for a new request. Items polled
                // here stay in their slots for the next request.
                if (r == e) {
                    if (cancelled) {
                        return;
                    }

                    if (!delayErrors && errors.get() != null) {
                        cancelAll();
                        a.onError(errors.terminate());
                        return;
                    }

                    for (int j = 0; j < n; j++) {
                        final ZipInnerSubscriber<T, R> inner = qs[j];
                        if (values[j] == null) {
                            try {
                                boolean d = inner.done;
                                final SimpleQueue<T> q = inner.queue;
                                final T v = q != null ? q.poll() : null;
                                final boolean empty = v == null;
                                if (d && empty) {
                                    cancelAll();
                                    if (errors.get() != null) {
                                        a.onError(errors.terminate());
                                    } else {
                                        a.onComplete();
                                    }
                                    return;
                                }
                                if (!empty) {
                                    values[j] = v;
                                }
                            } catch (Throwable ex) {
                                Exceptions.throwIfFatal(ex);
                                errors.addThrowable(ex);
                                if(!delayErrors) {
                                    cancelAll();
                                    a.onError(errors.terminate());
                                    return;
                                }
                            }
                        }
                    }
                }

                // Each emitted tuple used one item from every source, so every source is
                // replenished by the emitted count.
                if (e != 0L) {
                    for (final ZipInnerSubscriber<T, R> inner : qs) {
                        inner.request(e);
                    }
                    if (r != Long.MAX_VALUE) {
                        requested.addAndGet(-e);
                    }
                }

                // For example, if two drain calls arrive during a pass, the counter is 3.
                // Subtracting 1 leaves 2, so the loop runs again, and that pass subtracts 2 and
                // exits at 0.
                missing = addAndGet(-missing);
                if (missing == 0) {
                    return;
                }
            }
        }

        @Override
        public void cancel() {
            // Setting the flag lets a running drain loop stop before its next emission, while
            // cancelAll stops the sources.
            if (!cancelled) {
                cancelled = true;
                cancelAll();
            }
        }

        /**
         * Marks the source done, so drain treats it as finished once its queue is empty. An error
         * that addThrowable refuses goes to RxJavaPlugins.onError instead.
         */
        void innerError(final ZipInnerSubscriber<T, R> inner, final Throwable t) {
            if (errors.addThrowable(t)) {
                inner.done = true;
                drain();
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        void subscribe(final Publisher<? extends T>[] sources, final int n) {
            final ZipInnerSubscriber<T, R>[] s = subscribers;
            for (int i = 0; i < n; i++) {
                // Stops subscribing the remaining sources once the zip is cancelled, or, without
                // delayErrors, once an error is recorded, for example by a source that failed
                // while being subscribed.
                if (cancelled || (!delayErrors && errors.get() != null)) {
                    return;
                }
                sources[i].subscribe(s[i]);
            }
        }

        @Override
        public void request(final long n) {
            // Invalid amounts go to SubscriptionHelper.validate. Valid ones are added to the
            // demand through BackpressureHelper.add, then drain runs so waiting tuples can go out.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }
    }

    /**
     * Subscriber for one source. The inherited reference holds its upstream Subscription, which is
     * set once in onSubscribe and cleared by cancel.
     */
    static final class ZipInnerSubscriber<T, R> extends AtomicReference<Subscription> implements FlowableSubscriber<T>, Subscription {

        final ZipCoordinator<T, R> parent;

        final int prefetch;

        /**
         * Three quarters of prefetch: replenishment requests are held back until this many items
         * are owed; for example, prefetch 128 gives 96.
         */
        final int limit;

        /**
         * Items consumed but not yet re-requested. It is only touched from request, which the
         * drain loop calls.
         */
        long produced;

        /**
         * Either a new SpscArrayQueue or the fused upstream queue. It stays null until
         * onSubscribe, which is why drain checks it for null.
         */
        SimpleQueue<T> queue;

        volatile boolean done;

        int fusionMode;

        ZipInnerSubscriber(final ZipCoordinator<T, R> parent, final int prefetch) {
            this.parent = parent;
            this.prefetch = prefetch;
            this.limit = prefetch - (prefetch >> 2);
        }

        @Override
        public void onSubscribe(final Subscription subscription) {
            // Only the first subscription is kept; setOnce handles any later one.
            if (SubscriptionHelper.setOnce(this, subscription)) {
                if (subscription instanceof QueueSubscription) {
                    @SuppressWarnings("unchecked")
                    final
                    QueueFuseable<T> qs = (QueueSubscription<T>) subscription;

                    // Asks for any fusion mode. The BOUNDARY flag tells upstream that polling may
                    // happen on another thread, so upstream may decline fusion.
                    final int m = qs.requestFusion(QueueSubscription.ANY | QueueSubscription.BOUNDARY);
                    // In SYNC mode the upstream queue already holds every item, so the source
                    // counts as done at once and is never sent a request.
                    if (m == QueueSubscription.SYNC) {
                        fusionMode = m;
                        queue = qs;
                        done = true;
                        parent.drain();
                        return;
                    }
                    // In ASYNC mode upstream fills its own queue and onNext only signals that more
                    // can be polled; prefetch is still requested.
                    if (m == QueueSubscription.ASYNC) {
                        fusionMode = m;
                        queue = qs;
                        subscription.request(prefetch);

                        return;
                    }
                }

                // Without fusion, items are copied into a bounded queue sized to the prefetch,
                // matching the amount requested.
                queue = new SpscArrayQueue<>(prefetch);

                subscription.request(prefetch);
            }
        }

        @Override
        public void onNext(final T t) {
            // In ASYNC mode nothing is offered, because the fused queue already holds what drain
            // will poll.
            if (fusionMode != QueueSubscription.ASYNC) {
                queue.offer(t);
            }
            parent.drain();
        }

        @Override
        public void onError(final Throwable t) {
            parent.innerError(this, t);
        }

        @Override
        public void onComplete() {
            // done is set before draining, so the drain sees completion once this source's queue
            // is empty.
            done = true;
            parent.drain();
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(this);
        }

        @Override
        public void request(final long n) {
            // Ignored in SYNC mode because that queue needs no requests. Otherwise requests are
            // batched: with limit 96, a request of 50 is held, and a second 50 brings the total to
            // 100, which is at least 96, so 100 is requested and the count resets to 0.
            if (fusionMode != QueueSubscription.SYNC) {
                long p = produced + n;
                if (p >= limit) {
                    produced = 0L;
                    get().request(p);
                } else {
                    produced = p;
                }
            }
        }
    }
}
