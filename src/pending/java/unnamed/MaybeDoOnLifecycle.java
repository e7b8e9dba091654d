/*
 * Maybe operator that runs user callbacks on the upstream's lifecycle signals and on disposal,
 * then forwards those signals downstream. subscribeActual wraps each downstream observer in a
 * DoOnLifecycleObserver, which holds the upstream Disposable and uses DISPOSED as its terminal
 * marker; once that marker is set, later success or complete signals are dropped and later errors
 * go to GlobalErrorHandler. A non-fatal throw from onSuccess or onComplete becomes an error
 * through handleError, and a throw from onError is combined with the original error.
 * onAfterTerminate runs after the downstream terminal call, and its failures never reach the
 * downstream.
 */
package unnamed;

import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Calls side effect callbacks on the lifecycle events of the upstream Maybe
 * and when the downstream disposes the chain.
 *
 * @param <T> the value type
 */
public final class MaybeDoOnLifecycle<T> extends UpstreamMaybe<T, T> {

    /**
     * Receives the upstream Disposable before the downstream gets its onSubscribe.
     */
    final Consumer<? super Disposable> onSubscribe;

    final Consumer<? super T> onSuccess;

    final Consumer<? super Throwable> onError;

    final Action onComplete;

    final Action onAfterTerminate;

    final Action onDispose;

    public MaybeDoOnLifecycle(MaybeSource<T> source,
                              Consumer<? super Disposable> onSubscribe,
                              Consumer<? super T> onSuccess,
                              Consumer<? super Throwable> onError,
                              Action onComplete,
                              Action onAfterTerminate,
                              Action onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(MaybeEventObserver<? super T> observer) {
        // Creates one observer per subscription; all of them share the callbacks held by this
        // operator.
        source.subscribe(new DoOnLifecycleObserver<>(observer, this));
    }

    static final class DoOnLifecycleObserver<T> implements MaybeEventObserver<T>, Disposable {
        final MaybeEventObserver<? super T> downstream;

        final MaybeDoOnLifecycle<T> parent;

        /**
         * Null until onSubscribe, then the upstream disposable, then DISPOSED after termination or
         * disposal; dispose and isDisposed dereference it, so they require onSubscribe to have
         * run.
         */
        Disposable upstream;

        DoOnLifecycleObserver(MaybeEventObserver<? super T> actual, MaybeDoOnLifecycle<T> parent) {
            this.downstream = actual;
            this.parent = parent;
        }

        /**
         * Failures are reported globally because the downstream has already received its terminal
         * signal.
         */
        void runAfterTerminate() {
            try {
                parent.onAfterTerminate.run();
            } catch (Throwable e) {
                FatalThrowables.throwIfFatal(e);
                GlobalErrorHandler.onError(e);
            }
        }

        void handleError(Throwable e) {
            try {
                parent.onError.accept(e);
            } catch (Throwable e0) {
                FatalThrowables.throwIfFatal(e0);
                // An original error plus a failing onError callback reach the downstream together,
                // e.g. an IOException and a NullPointerException inside one CompositeException.
                e = new CompositeException(e, e0);
            }

            // Set before forwarding, so signals arriving re-entrantly during downstream.onError
            // are ignored by the DISPOSED checks.
            upstream = DisposableState.DISPOSED;

            downstream.onError(e);

            runAfterTerminate();
        }

        @Override
        public void dispose() {
            try {
                // A failing onDispose callback is reported globally, not rethrown, so the upstream
                // is still disposed afterwards.
                parent.onDispose.run();
            } catch (Throwable e) {
                FatalThrowables.throwIfFatal(e);
                GlobalErrorHandler.onError(e);
            }

            upstream.dispose();
            upstream = DisposableState.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {

            Disposable d = upstream;
            // After termination or disposal the callbacks must not run again, so the signal is
            // dropped.
            if (d == DisposableState.DISPOSED) {
                return;
            }

            try {
                parent.onComplete.run();
            } catch (Throwable e) {
                FatalThrowables.throwIfFatal(e);
                handleError(e);
                return;
            }

            upstream = DisposableState.DISPOSED;

            downstream.onComplete();

            runAfterTerminate();
        }

        @Override
        public void onError(Throwable e) {
            // An error arriving after termination goes to the global handler, so it is neither
            // delivered twice nor silently lost.
            if (upstream == DisposableState.DISPOSED) {
                GlobalErrorHandler.onError(e);
                return;
            }

            handleError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate guards against a second onSubscribe call; when it returns false, neither
            // the callback nor the downstream runs.
            if (DisposableState.validate(this.upstream, d)) {
                try {
                    parent.onSubscribe.accept(d);
                } catch (Throwable e) {
                    FatalThrowables.throwIfFatal(e);
                    // The upstream is disposed and the terminal marker set, and the downstream is
                    // told through EmptyDisposables.error instead of through the normal
                    // onSubscribe path.
                    d.dispose();
                    upstream = DisposableState.DISPOSED;
                    EmptyDisposables.error(e, downstream);
                    return;
                }

                // Stored before calling downstream.onSubscribe, so a dispose call made from inside
                // it reaches the real upstream.
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            Disposable d = upstream;
            if (d == DisposableState.DISPOSED) {
                return;
            }

            try {
                parent.onSuccess.accept(t);
            } catch (Throwable e) {
                FatalThrowables.throwIfFatal(e);
                handleError(e);
                return;
            }

            // Marked terminal before forwarding; onAfterTerminate then runs only after the
            // downstream has handled the value.
            upstream = DisposableState.DISPOSED;

            downstream.onSuccess(t);

            runAfterTerminate();
        }
    }
}
