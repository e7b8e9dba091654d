/*
 * Subscribes to the source on a Scheduler worker rather than on the caller's thread.
 * subscribeActual hands downstream a SubscribeOnSubscriber and then schedules it. Its run method
 * subscribes to the source on the worker. Requests made before the upstream arrives are summed in
 * requested and forwarded once it does. Depending on the flag, later requests either go straight
 * upstream or are scheduled on the worker.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;

/**
 * Subscribes Observers and Subscribers on the specified Scheduler.
 * @param <T> the value type
 */
public final class FlowableSubscribeOn<T> extends UpstreamFlowable<T, T> {
    final Scheduler scheduler;
    final boolean nonScheduled;

    public FlowableSubscribeOn(Flowable<T> source, Scheduler scheduler, boolean nonScheduled) {
        super(source);
        this.scheduler = scheduler;
        this.nonScheduled = nonScheduled;
    }

    @Override
    public void subscribeActual(final StreamSubscriber<? super T> s) {
        Scheduler.Worker w = scheduler.createWorker();

        SubscribeOnSubscriber<T> sos = new SubscribeOnSubscriber<T>(s, w, source, nonScheduled);
        // Downstream gets its handle before the source is subscribed, so any early requests land
        // in requested while upstream is still null.
        s.onSubscribe(sos);

        w.schedule(sos);
    }

    static final class SubscribeOnSubscriber<T>
    extends AtomicReference<Thread>
    implements FlowSubscriber<T>, CancellableTimer, Runnable {

        final StreamSubscriber<? super T> downstream;
        final AtomicReference<CancellableTimer> upstream;
        final AtomicLong requested;

        final Scheduler.Worker worker;

        final boolean nonScheduled;

        Publisher<T> source;

        SubscribeOnSubscriber(StreamSubscriber<? super T> downstream,
                                       Scheduler.Worker worker, Publisher<T> source, boolean nonScheduled) {
            this.downstream = downstream;
            this.worker = worker;
            this.source = source;
            this.upstream = new AtomicReference<CancellableTimer>();
            this.requested = new AtomicLong();
            // The field holds the negation of the argument: passing false makes every request go
            // straight upstream.
            this.nonScheduled = !nonScheduled;
        }

        @Override
        public void onSubscribe(CancellableTimer s) {
            if (SubscriptionRefs.setOnce(this.upstream, s)) {
                // getAndSet(0) hands the buffered amount to exactly one caller, either here or the
                // re-check in setDelay.
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    requestUpstream(r, s);
                }
            }
        }

        void requestUpstream(final long n, final CancellableTimer s) {
            // A request also goes directly when the call is already on the worker thread recorded
            // by run; otherwise it is queued on the worker as a RequestTask.
            if (nonScheduled || (Thread.currentThread() == get())) {
                s.setDelay(n);
            } else {
                worker.schedule(new RequestTask(s, n));
            }
        }

        @Override
        public void cancel() {
            SubscriptionRefs.cancel(upstream);
            worker.dispose();
        }

        @Override
        public void setDelay(final long n) {
            if (SubscriptionRefs.validate(n)) {
                CancellableTimer s = upstream.get();
                if (s != null) {
                    requestUpstream(n, s);
                } else {
                    RequestMath.add(requested, n);

                    // Upstream is read again after the add: if onSubscribe stored it in between,
                    // it may have drained requested before this add, so the amount is forwarded
                    // here instead of being stranded.
                    s = upstream.get();
                    if (s != null) {
                        long r = requested.getAndSet(0L);
                        if (r != 0L) {
                            requestUpstream(r, s);
                        }
                    }
                }
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
            worker.dispose();
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void run() {
            // Records the worker thread for requestUpstream, then drops the source reference
            // before subscribing.
            lazySet(Thread.currentThread());
            Publisher<T> src = source;
            source = null;
            src.subscribe(this);
        }

        static final class RequestTask implements Runnable {
            final CancellableTimer upstream;
            final long n;

            RequestTask(CancellableTimer s, long n) {
                this.upstream = s;
                this.n = n;
            }

            @Override
            public void run() {
                upstream.setDelay(n);
            }
        }
    }
}
