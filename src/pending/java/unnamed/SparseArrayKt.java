/*
 * Helpers for SparseArray2 that mark removed entries with one shared tombstone object. get
 * binary-searches the sorted keys and treats a tombstoned slot as absent, returning null for it
 * just as for a missing key. compact squeezes out tombstoned slots while keeping keys and values
 * paired and in order, then clears the garbage flag and lowers size.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class SparseArrayKt {
    /**
     * Compared by identity, so no stored value can ever be mistaken for it.
     */
    private static final Object tombstone = new Object();

    public static final void compact(SparseArray2 $this$compact) {
        removeDeleted($this$compact);
    }

    public static final Object getTombstone() {
        return tombstone;
    }

    public static final <E> E get(SparseArray2<E> $this$get, int key) {
        Intrinsics.checkNotNullParameter($this$get, "<this>");
        int i = ArrayUtils.binarySearch($this$get.keys, $this$get.size, key);
        if (i >= 0) {
            Object obj = $this$get.values[i];
            if (obj != tombstone) {
                return (E) obj;
            }
        }
        return null;
    }

    private static final <E> void removeDeleted(SparseArray2<E> $this$removeDeleted) {
        int oldSize = $this$removeDeleted.size;
        int[] oldKeys = $this$removeDeleted.keys;
        Object[] oldValues = $this$removeDeleted.values;
        int i = 0;
        int curIndex = 0;
        // Two indexes: i scans every slot, and curIndex is the next slot to fill; for example,
        // values [a, T, b] become [a, b, null] with size 2.
        while (i < oldSize) {
            Object value = oldValues[i];
            if (value != tombstone) {
                if (i != curIndex) {
                    oldKeys[curIndex] = oldKeys[i];
                    oldValues[curIndex] = value;
                    // Clears the vacated slot so the moved value is not referenced twice beyond
                    // the new size.
                    oldValues[i] = null;
                }
                curIndex++;
            }
            i++;
        }
        $this$removeDeleted.garbage = false;
        $this$removeDeleted.size = curIndex;
    }
}
