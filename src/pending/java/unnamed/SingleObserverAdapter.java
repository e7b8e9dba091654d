/*
 * Observer that passes success and error straight to downstream but keeps the Disposable out of
 * downstream's hands. onSubscribe gives it to DisposableUtils.replace together with the shared
 * AtomicReference, so code holding that reference controls disposal.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleObserverAdapter<T> implements ResultObserver<T> {
    final AtomicReference<Disposable> ref;
    final ResultObserver<? super T> downstream;

    public SingleObserverAdapter(AtomicReference<Disposable> ref, ResultObserver<? super T> downstream) {
        this.ref = ref;
        this.downstream = downstream;
    }


    @Override
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // downstream's onSubscribe is never called from this adapter.
        DisposableUtils.replace(this.ref, disposable);
    }

    @Override
    public void onSuccess(T t) {
        this.downstream.onSuccess(t);
    }
}
