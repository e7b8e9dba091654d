package unnamed;

import io.reactivex.Maybe;

/**
 * Scalar-callable implementation of an existing known value as a Maybe source.
 *
 * @param <T> the value type
 */
public final class JustMaybe<T> extends Maybe<T> implements ResultCallable<T> {

    final T value;

    /**
     * Constructs a JustMaybe with the specified item.
     * @param value the item to emit
     */
    public JustMaybe(T value) {
        this.value = value;
    }

    /**
     * Returns the value synchronously, so callers can read it without subscribing.
     */
    @Override
    public T call() {
        return value;
    }

    // Emits the value right away to every subscriber.
    @Override
    protected void q(MaybeValueObserver<? super T> observer) {
        // A disposed handle is passed because emission finishes within this call. onSubscribe
        // comes before onSuccess.
        observer.onSubscribe(DisposableUtils.disposed());
        observer.onSuccess(value);
    }
}
