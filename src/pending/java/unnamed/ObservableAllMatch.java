/*
 * Turns a source of items into a single Boolean: true if every item passes the predicate, false as
 * soon as one fails, and true for an empty source. On the first failing item the upstream is
 * disposed, false is emitted and the stream completes; a predicate that throws disposes the
 * upstream and is forwarded as the error.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

public final class ObservableAllMatch<T> extends AbstractObservableWithUpstream<T, Boolean> {
    final Predicate<? super T> predicate;

    public ObservableAllMatch(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super Boolean> observer) {
        this.source.subscribe(new AllMatchObserver<>(observer, this.predicate));
    }

    static final class AllMatchObserver<T> implements Observer<T>, Disposable {
        Disposable upstream;
        /**
         * Set once a result or error has gone downstream; later items are ignored and later errors
         * go to RxJavaPlugins, so downstream sees at most one terminal event.
         */
        boolean done;
        final Observer<? super Boolean> downstream;
        final Predicate<? super T> predicate;

        AllMatchObserver(Observer<? super Boolean> observer, Predicate<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription and keeps the first upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (this.done) {
                return;
            }
            boolean matches;
            try {
                matches = this.predicate.test(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown at once; others end the stream through onError, which
                // sets done.
                Exceptions.throwIfFatal(ex);
                this.upstream.dispose();
                onError(ex);
                return;
            }
            if (!matches) {
                this.done = true;
                this.upstream.dispose();
                // Upstream is disposed before emitting, so no further items arrive while
                // downstream handles the result.
                this.downstream.onNext(false);
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                RxJavaPlugins.onError(t);
                return;
            }
            this.done = true;
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Completing without a mismatch means every item matched, which also covers a source
            // with no items.
            if (!this.done) {
                this.done = true;
                this.downstream.onNext(true);
                this.downstream.onComplete();
            }
        }
    }
}
