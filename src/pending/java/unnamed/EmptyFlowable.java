/*
 * Singleton Flowable that passes each subscriber straight to EmptySubscription.complete and whose
 * scalar call() returns null.
 */
package unnamed;

import io.reactivex.Flowable;

public final class EmptyFlowable extends Flowable<Object> implements ScalarCallable<Object> {
    /** The singleton instance of this Flowable. */
    public static final Flowable<Object> EMPTY = new EmptyFlowable();

    /**
     * Private, so EMPTY stays the only instance.
     */
    private EmptyFlowable () {
        // singleton
    }

    @Override
    public void subscribeActual(Subscriber<? super Object> s) {
        EmptySubscription.complete(s);
    }

    @Override
    public Object call() {
        return null;
    }
}
