/*
 * Settles on one shared value across threads: the first computed result to win an atomic
 * compare-and-set becomes the answer, and every call then passes that answer to store before
 * returning it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class OnceValue<T> extends ValueBase {
    private volatile Object _consensus = Sentinel.UNINITIALIZED;
    private static final AtomicReferenceFieldUpdater _consensus$FU =
            AtomicReferenceFieldUpdater.newUpdater(OnceValue.class, Object.class, "_consensus");

    @Override
    public final Object resolve(Object arg) {
        T typedArg = (T) arg;
        Object current = _consensus$FU.get(this);
        // Several threads can reach compute before any result is installed; only one result is
        // kept.
        if (current == Sentinel.UNINITIALIZED) {
            Object computed = compute(typedArg);
            current = decide(computed);
        }
        store(typedArg, current);
        return current;
    }

    public abstract Object compute(T arg);

    public abstract void store(T arg, Object value);

    private final Object decide(Object value) {
        Object current = _consensus$FU.get(this);
        if (current == Sentinel.UNINITIALIZED) {
            boolean success = _consensus$FU.compareAndSet(this,
                    Sentinel.UNINITIALIZED, value);
            if (success) return value;
            // Lost the race, so it returns the value another thread installed.
            return _consensus$FU.get(this);
        }
        return current;
    }
}
