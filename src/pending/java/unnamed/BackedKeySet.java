/*
 * A Set view over the keys of a jq3 map. Lookups, size, iteration and removals go straight to the
 * backing map, so changes show in both. Adding is refused with UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class BackedKeySet<E> extends u1<E> implements Set<E>, g43 {
    private final jq3<E, ?> backingMap;

    public BackedKeySet(jq3<E, ?> backing) {
        qx2.f(backing, "backing");
        this.backingMap = backing;
    }

    public boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(Collection<? extends E> collection) {
        // The argument is null-checked before the refusal, so a null collection fails on the check
        // rather than with the unsupported-operation exception.
        qx2.f(collection, "elements");
        throw new UnsupportedOperationException();
    }

    public void clear() {
        this.backingMap.clear();
    }

    public boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    public Iterator<E> iterator() {
        return this.backingMap.Q();
    }

    public int n() {
        return this.backingMap.size();
    }

    public boolean remove(Object obj) {
        // A non-negative result from Z means the key was present and removed; a negative result
        // means it was absent.
        if (this.backingMap.Z((E) obj) >= 0) {
            return true;
        }
        return false;
    }

    public boolean removeAll(Collection<? extends Object> collection) {
        qx2.f(collection, "elements");
        // backingMap.y() runs before the inherited bulk removal; retainAll follows the same order.
        this.backingMap.y();
        return super.removeAll(collection);
    }

    public boolean retainAll(Collection<? extends Object> collection) {
        qx2.f(collection, "elements");
        this.backingMap.y();
        return super.retainAll(collection);
    }
}
