/*
 * Static facade that forwards each map helper to MapFactories, MapOperations or MapConversions and
 * returns the delegate's result unchanged. Pair-taking methods accept ClusterMarker values as the
 * pairs. No method adds logic of its own, so behaviour on empty input, null values or duplicate
 * keys is whatever the delegates do.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapsKt extends MapConversions {
    public static Map toMap(Map map) {
        return MapFactories.toMap(map);
    }

    public static Map emptyMap() {
        return MapFactories.emptyMap();
    }

    /**
     * The capacity for the expected entry count is computed by MapFactories, not here.
     */
    public static int mapCapacity(int expectedSize) {
        return MapFactories.mapCapacity(expectedSize);
    }

    public static Map mapOf(ClusterMarker pair) {
        return MapFactories.mapOf(pair);
    }

    public static Map createEmptyMap() {
        return MapOperations.createEmptyMap();
    }

    public static Object getOrImplicit(Map map, Object key) {
        return MapOperations.getOrImplicit(map, key);
    }

    public static HashMap hashMapOf(ClusterMarker... pairs) {
        return MapOperations.hashMapOf(pairs);
    }

    public static Map linkedMapOf(ClusterMarker... pairs) {
        return MapOperations.linkedMapOf(pairs);
    }

    public static Map mutableMapOf(ClusterMarker... pairs) {
        return MapOperations.mutableMapOf(pairs);
    }

    public static Map plusPair(Map map, ClusterMarker pair) {
        return MapOperations.plusPair(map, pair);
    }

    public static Map plusMap(Map map, Map other) {
        return MapOperations.plusMap(map, other);
    }

    public static Map toMapFromPairs(Iterable iterable) {
        return MapOperations.toMapFromPairs(iterable);
    }

    public static Map toSingleMap(Map map) {
        return MapOperations.toSingleMap(map);
    }

    public static Map toMutableMap(Map map) {
        return MapOperations.toMutableMap(map);
    }

    /**
     * Calls the superclass helper by its class name, so it resolves to
     * MapConversions.entriesToList.
     */
    public static List entriesToList(Map map) {
        return MapConversions.entriesToList(map);
    }
}
