/*
 * Lets a subclass act as a java.util.Map by supplying only an entry set, a key set, a value
 * collection and a count; the final overrides forward to these and cast the raw results to the
 * map's types. Lookups and other AbstractMap defaults run over the returned entry set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class SetBackedMap<K, V> extends AbstractMap<K, V> implements Map<K, V>, ReadOnlyMapMarker {
    public abstract Set createEntrySet();

    public abstract Set<Object> createKeySet();

    public abstract int getCount();

    public abstract Collection<Object> createValues();

    protected SetBackedMap() {
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        return createEntrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<K> keySet() {
        return (Set<K>) createKeySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return getCount();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection<V> values() {
        return (Collection<V>) createValues();
    }
}
