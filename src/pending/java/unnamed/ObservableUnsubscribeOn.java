/*
 * RxJava operator that moves upstream disposal onto a given scheduler. The observer is itself an
 * AtomicBoolean that marks disposal. dispose flips it once and schedules a task that disposes the
 * upstream. After the flip, items and completion are dropped, and errors go to
 * RxJavaPlugins.onError instead of downstream.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableUnsubscribeOn<T> extends UpstreamObservable<T, T> {
    final Scheduler scheduler;

    static final class UnsubscribeObserver<T> extends AtomicBoolean implements Observer<T>, Disposable {
        Disposable upstream;
        final Observer<? super T> downstream;
        final Scheduler scheduler;

        final class DisposeTask implements Runnable {
            DisposeTask() {
            }

            @Override
            public void run() {
                // This runs on the scheduler and depends on upstream having been set by
                // onSubscribe.
                UnsubscribeObserver.this.upstream.dispose();
            }
        }

        UnsubscribeObserver(Observer<? super T> observer, Scheduler scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            // Once disposal has been requested, completion is no longer delivered.
            if (!get()) {
                this.downstream.onComplete();
            }
        }

        @Override // io.reactivex.Observer
        public void onError(Throwable throwable) {
            // An error that arrives after disposal cannot reach downstream, so it is reported to
            // RxJavaPlugins rather than lost.
            if (get()) {
                RxJavaPlugins.onError(throwable);
            } else {
                this.downstream.onError(throwable);
            }
        }

        @Override // io.reactivex.Observer
        public void onNext(T t) {
            if (!get()) {
                this.downstream.onNext(t);
            }
        }

        @Override // io.reactivex.Observer
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            // compareAndSet makes dispose idempotent: repeated or concurrent calls schedule only
            // one disposal task.
            if (compareAndSet(false, true)) {
                // The upstream is disposed later on the scheduler, so isDisposed can report true
                // before the upstream is actually disposed.
                this.scheduler.scheduleDirect(new DisposeTask());
            }
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            return get();
        }
    }

    public ObservableUnsubscribeOn(ObservableSource<T> observableSource, Scheduler scheduler) {
        super(observableSource);
        this.scheduler = scheduler;
    }

    @Override // io.reactivex.Observable
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new UnsubscribeObserver<>(observer, this.scheduler));
    }
}
