/*
 * ValueQueue base whose final offer always throws UnsupportedOperationException, so no subclass
 * can accept values through offer.
 */
package unnamed;

public abstract class RejectingQueue<T> implements ValueQueue<T> {
    @Override
    public final boolean offer(final T t) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
