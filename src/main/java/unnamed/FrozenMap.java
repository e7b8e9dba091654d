/*
 * Holds a string-to-string map that cannot change once built: a Builder collects entries into a
 * HashMap, and build() hands out a read-only view of it. Equality, hash and text form delegate to
 * the wrapped map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FrozenMap {
    /**
     * Built from a fresh builder when the class loads, so it wraps an empty map.
     */
    public static final FrozenMap EMPTY = builder().build();
    private final Map<String, String> values;

    private FrozenMap(Map<String, String> map) {
        this.values = map;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private HashMap<String, String> map = new HashMap<>();

        /**
         * Drops the builder's reference after wrapping, so nothing can write through the builder
         * any more and a second call throws IllegalStateException.
         */
        public FrozenMap build() {
            if (this.map == null) {
                throw new IllegalStateException("cannot call build() twice");
            }
            FrozenMap frozenMap = new FrozenMap(Collections.unmodifiableMap(this.map));
            this.map = null;
            return frozenMap;
        }
    }

    public Map<String, String> getMap() {
        return this.values;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FrozenMap)) {
            return false;
        }
        return this.values.equals(((FrozenMap) other).values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return this.values.toString();
    }
}
