/*
 * Maps each data item to the index of the first adapter whose matches check accepts it. Results
 * are memoised per position in an array sized to the data at construction. Equality, hashing and
 * text cover only the two lists, not the cache.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;

public final class AdaptersState {

    public final List adapters;

    public final List data;

    /**
     * Holds -1 for a position not yet resolved; the array length is fixed, so items added to the
     * data list later have no slot.
     */
    public final Integer[] positionCache;

    public AdaptersState(List adapters, List data) {
        Intrinsics.checkNotNullParameter(adapters, "adapters");
        Intrinsics.checkNotNullParameter(data, "data");
        this.adapters = adapters;
        this.data = data;
        int size = data.size();
        Integer[] cache = new Integer[size];
        for (int i = 0; i < size; i++) {
            cache[i] = -1;
        }
        this.positionCache = cache;
    }

    public final int getAdapterIndex(int position) {
        // A position outside the range the array was sized for throws
        // ArrayIndexOutOfBoundsException.
        Integer cached = this.positionCache[position];
        Integer index = null;
        if (cached.intValue() == -1) {
            cached = null;
        }
        if (cached != null) {
            return cached.intValue();
        }
        Iterator it = this.adapters.iterator();
        int adapterIndex = 0;
        while (true) {
            if (!it.hasNext()) {
                adapterIndex = -1;
                break;
            }
            // Adapters are tried in list order and the first match wins; each element is cast to
            // ItemAdapter.
            if (((ItemAdapter) it.next()).matches(this.data.get(position))) {
                break;
            }
            adapterIndex++;
        }
        Integer found = Integer.valueOf(adapterIndex);
        if (found.intValue() != -1) {
            index = found;
        }
        if (index != null) {
            int value = index.intValue();
            // Only successful lookups are cached, so an unmatched position is searched again on
            // every call.
            this.positionCache[position] = Integer.valueOf(value);
        }
        if (index == null) {
            // With no matching adapter the call fails with a message naming the item's class and
            // position.
            throw new IllegalStateException(("Provide adapter for type " + this.data.get(position).getClass() + " at position: " + position).toString());
        }
        return index.intValue();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdaptersState)) {
            return false;
        }
        AdaptersState adaptersState = (AdaptersState) other;
        return Intrinsics.areEqual(this.adapters, adaptersState.adapters) && Intrinsics.areEqual(this.data, adaptersState.data);
    }

    public final int hashCode() {
        return this.data.hashCode() + (this.adapters.hashCode() * 31);
    }

    public final String toString() {
        return "AdaptersState(adapters=" + this.adapters + ", data=" + this.data + ")";
    }
}
