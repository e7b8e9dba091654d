/*
 * The subscriber holds at most one item and decides only when the source completes. It emits the
 * stored item, else the default, else it signals NoSuchElementException or an empty completion
 * depending on throwIfEmpty.
 */
package unnamed;

import io.reactivex.Flowable;

import java.util.NoSuchElementException;

/**
 * Signals the single item or a default value if the 
 * source is empty, signals IllegalArgumentException if
 * the source has more items.
 *
 * @param <T> the value type
 */
public final 
class FlowableSingleOrDefault<T>
extends AbstractUpstreamFlowable<T, T> {

    final T defaultValue;
    final boolean throwIfEmpty;

    public FlowableSingleOrDefault(Flowable<T> source, T defaultValue, boolean throwIfEmpty) {
        super(source);
        this.defaultValue = defaultValue;
        this.throwIfEmpty = throwIfEmpty;
    }

    @Override
    protected void subscribeActual(RxSubscriber<? super T> s) {
        source.subscribe(new SingleOrDefaultSubscriber<>(s, defaultValue, throwIfEmpty));
    }

    static final class SingleOrDefaultSubscriber<T>
    extends DeferredValueSubscriber<T>
    implements RxFlowableSubscriber<T> {
        
        final T defaultItem;
        final boolean failIfEmpty;

        CancellableTimer upstream;

        /**
         * Set by the first terminal decision; after it, items and completions are ignored and
         * errors go to the plugin hook.
         */
        boolean done;

        SingleOrDefaultSubscriber(RxSubscriber<? super T> actual, T defaultItem, boolean failIfEmpty) {
            super(actual);
            this.defaultItem = defaultItem;
            this.failIfEmpty = failIfEmpty;
        }

        @Override
        public void onSubscribe(CancellableTimer s) {
            // When validate fails, the new subscription is neither stored nor announced
            // downstream.
            if (SubscriptionChecks.validate(this.upstream, s)) {
                this.upstream = s;
                actual.onSubscribe(this);

                s.setDelay(Long.MAX_VALUE);
            }
        }

        @Override
        public void cancel() {
            // Cancels through the base class first, then cancels the upstream.
            super.cancel();
            upstream.cancel();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // A second item ends the stream: with items A then B, the source is cancelled at B and
            // the error is emitted, and A is never delivered.
            if (value != null) {
                done = true;
                upstream.cancel();
                actual.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }

            value = t;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                Plugins.onUndeliverable(t);
                return;
            }

            done = true;
            actual.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            done = true;

            // value is cleared before emitting. An empty source with default 5 emits 5; with a
            // null default it errors when failIfEmpty is set and otherwise just completes.
            T v = value;
            value = null;
            if (v == null) {
                v = defaultItem;
            }
            if (v == null) {
                if (failIfEmpty) {
                    actual.onError(new NoSuchElementException());
                } else {
                    actual.onComplete();
                }
            } else {
                complete(v);
            }
        }
    }
}
