/*
 * Collection view over the values of a BackingMap: size, contains, clear and iteration all go
 * straight to the map, so clear empties the map itself.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection<K, V> extends BaseMutableCollection<V> implements Collection<V>, MutableCollectionMarker {
    private final BackingMap<K, V> backingMap;

    public MapValuesCollection(BackingMap<K, V> backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public boolean add(V value) {
        // A value cannot be added without a key, so add always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSize() {
        return this.backingMap.size();
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public boolean contains(Object value) {
        return this.backingMap.containsValue(value);
    }

    @Override
    public Iterator<V> iterator() {
        return new MapValuesIterator<>(this.backingMap);
    }
}
