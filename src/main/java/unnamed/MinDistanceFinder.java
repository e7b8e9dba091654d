/*
 * Selects the map entry with the smallest distance from the map filled by DistanceMapBuilder. The
 * argument is only null-checked; the scan runs over the map held in the field, which in
 * findNearestAddress is the same instance. An empty map yields null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

final class MinDistanceFinder extends Lambda implements Function1 {
    final HashMap distances;

    MinDistanceFinder(HashMap source) {
        super(1);
        this.distances = source;
    }

    // Returns the entry with the smallest distance, or null when there are none
    public final Map.Entry invoke(HashMap it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Iterator iterator = ((Iterable) this.distances.entrySet()).iterator();

        if (!iterator.hasNext()) {
            return null;
        } else {
            Object minEntry = iterator.next();
            // A single entry is returned without its value being read.
            if (!iterator.hasNext()) {
                return (Map.Entry) minEntry;
            } else {
                Map.Entry firstEntry = (Map.Entry) minEntry;
                int minValue = ((Number) firstEntry.getValue()).intValue();

                do {
                    Object candidate = iterator.next();
                    Map.Entry entry = (Map.Entry) candidate;
                    int value = ((Number) entry.getValue()).intValue();
                    // The strict comparison keeps the first entry seen on a tie, and HashMap
                    // iteration order is unspecified. For {a=300, b=120, c=120}, the result is
                    // whichever of b and c the map yields first.
                    if (minValue > value) {
                        minEntry = candidate;
                        minValue = value;
                    }
                } while (iterator.hasNext());

                return (Map.Entry) minEntry;
            }
        }
    }

    @Override
    public Object invoke(Object o) {
        return invoke((HashMap) o);
    }
}
