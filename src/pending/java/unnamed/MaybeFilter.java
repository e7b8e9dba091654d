/*
 * Maybe operator that passes a success value downstream only when the predicate accepts it. A
 * rejected value becomes onComplete, and a predicate that throws becomes onError. Errors and
 * completions from upstream are forwarded unchanged, and this observer gives itself to downstream
 * as the Disposable, so disposing downstream reaches upstream through it.
 */
package unnamed;

import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

public final class MaybeFilter<T> extends UpstreamMaybe<T, T> {
    final Predicate<? super T> predicate;

    public MaybeFilter(MaybeSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(MaybeResultObserver<? super T> observer) {
        // One FilterObserver is created for each subscriber, so no state is shared between
        // subscriptions.
        source.subscribe(new FilterObserver<>(observer, this.predicate));
    }

    static final class FilterObserver<T> implements MaybeResultObserver<T>, Disposable {
        Disposable upstreamDisposable;
        final MaybeResultObserver<? super T> downstream;
        final Predicate<? super T> predicate;

        FilterObserver(MaybeResultObserver<? super T> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            Disposable d = this.upstreamDisposable;
            // The marker is stored before the old disposable is disposed, so isDisposed reports
            // true as soon as dispose begins.
            this.upstreamDisposable = DisposableState.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Valid only after onSubscribe has stored an upstream disposable; until then the field
            // is null.
            return this.upstreamDisposable.isDisposed();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream disposable is stored and passed on only if DisposableState.validate
            // accepts it against the current value.
            if (DisposableState.validate(this.upstreamDisposable, d)) {
                this.upstreamDisposable = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            boolean passed;
            try {
                passed = this.predicate.test(value);
            } catch (Throwable e) {
                // Fatal throwables are rethrown; any other exception from the predicate is
                // reported as an ordinary error.
                FatalErrors.throwIfFatal(e);
                this.downstream.onError(e);
                return;
            }
            if (passed) {
                this.downstream.onSuccess(value);
            } else {
                // Rejected values end the stream as empty rather than as an error, so downstream
                // gets onComplete and no value.
                this.downstream.onComplete();
            }
        }
    }
}
