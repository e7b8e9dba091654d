/*
 * Disposable that holds a Cancellable and runs it at most once. getAndSet(null) lets only one of
 * several racing dispose calls see the value, and isDisposed is true once the reference is null.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellableDisposable extends AtomicReference<Cancellable> implements Disposable {
    public CancellableDisposable(Cancellable cancellable) {
        super(cancellable);
    }

    @Override
    public void dispose() {
        if (get() != null) {
            Cancellable c = getAndSet(null);
            if (c != null) {
                try {
                    c.cancel();
                } catch (Exception ex) {
                    // Errors thrown by cancel are checked and then reported, not rethrown.
                    ErrorChecks.checkFatal(ex);
                    ErrorPlugins.report(ex);
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
