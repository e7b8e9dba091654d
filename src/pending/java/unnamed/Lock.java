/*
 * A lock whose lock call suspends the coroutine, keyed by an optional owner object, with a query
 * for whether it is held. Defaults gives static bridges that replace an omitted owner with null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Lock {
    Object lock(Object owner, Continuation<? super Unit> continuation);

    boolean isLocked();

    void unlock(Object owner);

    final class Defaults {
        public static Object lockWithDefaults(Lock lock, Object owner, Continuation continuation, int mask, Object marker) {
            // A non-null marker means a super call with default arguments, which is rejected.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lock");
            }
            // Bit 1 of the mask marks owner as omitted, so null is passed to the lock.
            if ((mask & 1) != 0) {
                owner = null;
            }
            return lock.lock(owner, continuation);
        }

        public static void unlockWithDefaults(Lock lock, Object owner, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            }
            if ((mask & 1) != 0) {
                owner = null;
            }
            lock.unlock(owner);
        }
    }
}
