/*
 * Keeps int bit flags in a StateInt so they can be tested and added without locks.
 */
package unnamed;

public abstract class FlagHolder implements StateHolder {

    private final StateInt stateFlags = new StateInt(0);

    public final boolean hasFlag(int flag) {
        return (flag & androidx.compose.runtime.snapshots.e.a(stateFlags.get())) != 0;
    }

    public final void addFlag(int flag) {
        int flags;
        int newFlags;
        // Returns early if the bits are already set; otherwise retries until compareAndSet
        // succeeds against an unchanged stored value.
        do {
            flags = androidx.compose.runtime.snapshots.e.a(stateFlags.get());
            if ((flags & flag) != 0) {
                return;
            }
            newFlags = androidx.compose.runtime.snapshots.e.a(flags | flag);
        } while (!stateFlags.compareAndSet(flags, newFlags));
    }
}
