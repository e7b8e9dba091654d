/*
 * Helpers that treat a map of lists as a multimap. putMulti appends a value and creates an
 * ArrayList on a key's first use. removeFirst takes a key's first value and drops the key once its
 * list is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ListMultimaps {
    private static final Object LOCK = new Object();
    private static final Object SENTINEL = new Object();

    public static final <K, V> boolean putMulti(Map<K, List<V>> map, K key, V value) {
        Object valuesForKey = map.get(key);
        if (valuesForKey == null) {
            ArrayList values = new ArrayList();
            map.put(key, values);
            valuesForKey = values;
        }
        // Returns List.add's result, which is true for an ArrayList.
        return ((List) valuesForKey).add(value);
    }

    public static final <K, V> V removeFirst(Map<K, List<V>> map, K key) {
        List<V> valuesForKey = map.get(key);
        // A key missing from the map gives null and leaves the map unchanged.
        Object itemToRemove = valuesForKey != null ? CollectionExtensions.takeFirst(valuesForKey) : null;
        // A list emptied by this take has its key removed from the map.
        if (valuesForKey != null && valuesForKey.isEmpty()) {
            map.remove(key);
        }
        return (V) itemToRemove;
    }
}
