/*
 * One shared subscription that never holds items. complete and error hand it over through
 * onSubscribe before sending the terminal signal, so the subscriber always sees onSubscribe first.
 */
package unnamed;

public enum EmptySubscription implements QueueSubscription<Object> {
    INSTANCE;

    public static void complete(Subscriber<?> subscriber) {
        subscriber.onSubscribe(INSTANCE);
        subscriber.onComplete();
    }

    public static void error(Throwable e, Subscriber<?> subscriber) {
        subscriber.onSubscribe(INSTANCE);
        subscriber.onError(e);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void request(long n) {
        // Only validates the amount; there is never anything to deliver.
        BackpressureHelper.validate(n);
    }

    @Override
    public int requestFusion(int mode) {
        // Keeps only the bit valued 2 of the requested mode; a request without it is answered with
        // 0.
        return mode & 2;
    }

    @Override
    public boolean offer(Object value) {
        // Nothing may be queued into an always-empty subscription.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public String toString() {
        return "EmptySubscription";
    }
}
