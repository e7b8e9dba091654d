/*
 * RxJava operator that drops the first count items and forwards the rest. Completion and errors
 * pass straight through. Each subscription builds its own SkipObserver, so every subscriber has
 * its own counter. The observer hands itself downstream as the Disposable and forwards dispose and
 * isDisposed to the upstream.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ObservableSkip<T> extends UpstreamObservable<T, T> {
    final long count;

    static final class SkipObserver<T> implements Observer<T>, Disposable {
        Disposable upstream;
        final Observer<? super T> downstream;
        long remaining;

        SkipObserver(Observer<? super T> observer, long count) {
            this.downstream = observer;
            this.remaining = count;
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override // io.reactivex.Observer
        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override // io.reactivex.Observer
        public void onNext(T t) {
            // The counter goes down once per dropped item. With a count of 2, items a, b, c yield
            // only c, and a count of 0 forwards everything.
            if (this.remaining != 0) {
                this.remaining--;
            } else {
                this.downstream.onNext(t);
            }
        }

        @Override // io.reactivex.Observer
        public void onSubscribe(Disposable disposable) {
            // The upstream is stored and downstream is notified only when validate accepts the new
            // disposable.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            // onSubscribe must have run first, because upstream is unset until then.
            this.upstream.dispose();
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }

    public ObservableSkip(ObservableSource<T> observableSource, long count) {
        super(observableSource);
        this.count = count;
    }

    @Override // io.reactivex.Observable
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new SkipObserver<>(observer, this.count));
    }
}
