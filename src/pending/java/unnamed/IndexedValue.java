/*
 * Immutable pair of an int index and a value, with equality, hashing and text form taken from both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class IndexedValue<T> {
    private final int index;
    private final T value;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }

    public final int getIndex() {
        return this.index;
    }

    public final T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) other;
        if (this.index != indexedValue.index) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so pairs holding null compare by index
        // alone.
        if (!Intrinsics.areEqual(this.value, indexedValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the index hash plus the value hash, with 0 for null; index 2 with value
        // "a" gives 62 + 97 = 159.
        int hash = Integer.hashCode(this.index) * 31;
        T t = this.value;
        return hash + (t == null ? 0 : t.hashCode());
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
