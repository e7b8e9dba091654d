/*
 * Maybe that, on each subscription, calls onSubscribe with xj1.a() and then onError with the
 * stored error; it emits no value.
 */
package unnamed;

import io.reactivex.Maybe;

public final class ErrorMaybe<T> extends Maybe<T> {

    final Throwable error;

    public ErrorMaybe(Throwable error) {
        this.error = error;
    }

    @Override
    protected void q(nv3<? super T> observer) {
        observer.onSubscribe(xj1.a());
        observer.onError(error);
    }
}
