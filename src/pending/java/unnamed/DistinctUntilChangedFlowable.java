/*
 * Flowable operator that drops each item whose key, from keySelector, the comparer finds equal to
 * the key of the item just before it. subscribeActual wraps the subscriber in a conditional or a
 * plain filtering subscriber, depending on whether it can report acceptance through tryOnNext.
 * Both subscribers filter in two places: tryOnNext for items pushed from upstream, and poll for
 * items pulled through a fused queue, where tryOnNext just passes items on.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;

public final class DistinctUntilChangedFlowable<T, K> extends UpstreamFlowable<T, T> {
    final Function<? super T, K> keySelector;
    final BiPredicate<? super K, ? super K> comparer;

    public DistinctUntilChangedFlowable(Flowable<T> source, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
        super(source);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> subscriber) {
        if (subscriber instanceof ConditionalStreamSubscriber) {
            this.source.subscribe(new DistinctConditionalSubscriber((ConditionalStreamSubscriber) subscriber, this.keySelector, this.comparer));
        } else {
            this.source.subscribe(new DistinctSubscriber(subscriber, this.keySelector, this.comparer));
        }
    }

    static final class DistinctConditionalSubscriber<T, K> extends FuseableConditionalSubscriber<T, T> {
        final BiPredicate<? super K, ? super K> comparer;
        /**
         * False until the first key is seen, so the first item passes without consulting the
         * comparer.
         */
        boolean hasLastKey;
        final Function<? super T, K> keySelector;
        K lastKey;

        DistinctConditionalSubscriber(ConditionalStreamSubscriber<? super T> conditionalSubscriber, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
            super(conditionalSubscriber);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public boolean tryOnNext(T t) {
            if (this.done) {
                return false;
            }
            // A nonzero sourceMode means the queue is fused and poll does the filtering, so the
            // item goes straight through.
            if (this.sourceMode != 0) {
                return this.actual.tryOnNext(t);
            }
            try {
                K key = this.keySelector.apply(t);
                if (this.hasLastKey) {
                    boolean same = this.comparer.test(this.lastKey, key);
                    // lastKey moves to the new key even when the item is dropped, so each key is
                    // compared with its immediate predecessor rather than the last emitted one.
                    this.lastKey = key;
                    if (same) {
                        // False tells the caller the item was not delivered; onNext then requests
                        // one more to replace it.
                        return false;
                    }
                } else {
                    this.hasLastKey = true;
                    this.lastKey = key;
                }
            } catch (Throwable error) {
                // A throwing keySelector or comparer ends the stream through fail; returning true
                // avoids requesting a replacement item.
                fail(error);
                return true;
            }
            this.actual.onNext(t);
            return true;
        }

        @Override
        public void onNext(T t) {
            if (tryOnNext(t)) {
                return;
            }
            // Example with equal-by-value keys A, A, B: the second A returns false here and
            // request(1) keeps downstream demand intact, so B still arrives.
            this.upstream.request(1L);
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            while (true) {
                // Loops until an item with a new key is found or the queue is empty, in which case
                // null is returned.
                T item = this.qs.poll();
                if (item == null) {
                    return null;
                }
                K key = this.keySelector.apply(item);
                if (!this.hasLastKey) {
                    this.hasLastKey = true;
                    this.lastKey = key;
                    return item;
                }
                if (!this.comparer.test(this.lastKey, key)) {
                    this.lastKey = key;
                    return item;
                }
                this.lastKey = key;
                // Each dropped item is replaced by a request to upstream, except when sourceMode
                // is 1.
                if (this.sourceMode != 1) {
                    this.upstream.request(1L);
                }
            }
        }
    }

    /**
     * Implements the conditional interface itself so upstream can ask tryOnNext whether an item
     * was taken, while still forwarding to a plain subscriber with onNext.
     */
    static final class DistinctSubscriber<T, K> extends FuseableSubscriber<T, T> implements ConditionalStreamSubscriber<T> {
        final BiPredicate<? super K, ? super K> comparer;
        boolean hasLastKey;
        final Function<? super T, K> keySelector;
        K lastKey;

        DistinctSubscriber(StreamSubscriber<? super T> subscriber, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
            super(subscriber);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public boolean tryOnNext(T t) {
            if (this.done) {
                return false;
            }
            if (this.sourceMode != 0) {
                // In fused mode the plain downstream has no tryOnNext, so the item is pushed with
                // onNext and counted as accepted.
                this.actual.onNext(t);
                return true;
            }
            try {
                K key = this.keySelector.apply(t);
                if (this.hasLastKey) {
                    boolean same = this.comparer.test(this.lastKey, key);
                    this.lastKey = key;
                    if (same) {
                        return false;
                    }
                } else {
                    this.hasLastKey = true;
                    this.lastKey = key;
                }
            } catch (Throwable error) {
                fail(error);
                return true;
            }
            this.actual.onNext(t);
            return true;
        }

        @Override
        public void onNext(T t) {
            if (tryOnNext(t)) {
                return;
            }
            this.upstream.request(1L);
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            while (true) {
                T item = this.qs.poll();
                if (item == null) {
                    return null;
                }
                K key = this.keySelector.apply(item);
                if (!this.hasLastKey) {
                    this.hasLastKey = true;
                    this.lastKey = key;
                    return item;
                }
                if (!this.comparer.test(this.lastKey, key)) {
                    this.lastKey = key;
                    return item;
                }
                this.lastKey = key;
                if (this.sourceMode != 1) {
                    this.upstream.request(1L);
                }
            }
        }
    }
}
