/*
 * Caches ImageVector entries by theme and resource id, holding each entry only through a
 * WeakReference so the garbage collector can reclaim it. get, put and clear work directly on the
 * map, and prune drops entries that were collected or that a configuration change makes stale,
 * judged by each entry's configFlags.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ImageVectorCache {

    /**
     * Values are weak, so an entry can vanish while its key stays in the map until prune removes
     * it.
     */
    private final HashMap<Key, WeakReference<ImageVectorEntry>> cache = new HashMap<>();

    public final void clear() {
        cache.clear();
    }

    public final ImageVectorEntry get(Key key) {
        Reference reference = cache.get(key);

        // Returns null both when the key was never stored and when its entry has been collected.
        return reference != null ? (ImageVectorEntry) reference.get() : null;
    }

    /**
     * changes is a mask of changed configuration bits; an entry is removed when it was collected
     * or when Configuration.needNewResources says those changes affect its configFlags.
     */
    public final void prune(int changes) {
        for (Iterator<Map.Entry<Key, WeakReference<ImageVectorEntry>>> iterator = cache.entrySet().iterator(); iterator.hasNext(); ) {
            ImageVectorEntry imageVectorEntry = iterator.next().getValue().get();
            if (imageVectorEntry == null || Configuration.needNewResources(changes, imageVectorEntry.getConfigFlags())) {
                // Removing through the iterator avoids ConcurrentModificationException while
                // walking the map.
                iterator.remove();
            }
        }
    }

    public final void put(Key key, ImageVectorEntry imageVectorEntry) {
        // A new WeakReference replaces any earlier one stored under an equal key.
        cache.put(key, new WeakReference<>(imageVectorEntry));
    }

    /**
     * Equality and hashCode use both theme and id, so the same id under different themes gets
     * separate entries.
     */
    public static final class Key {

        private final Resources.Theme theme;

        private final int id;

        public Key(Resources.Theme theme, int id) {
            this.theme = theme;
            this.id = id;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof Key)) {
                    return false;
                } else {
                    Key otherKey = (Key) other;
                    if (!qx2.a(theme, otherKey.theme)) {
                        return false;
                    } else {
                        return id == otherKey.id;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // theme must be non-null because its hashCode is called directly; theme hash 7 and id
            // 3 give 7*31+3 = 220.
            return theme.hashCode() * 31 + Integer.hashCode(id);
        }

        @Override
        public String toString() {
            return "Key(theme=" + theme + ", id=" + id + ")";
        }
    }

    /**
     * Pairs the vector with the configuration bits it depends on, which prune checks.
     */
    public static final class ImageVectorEntry {

        private final ImageVector imageVector;

        private final int configFlags;

        public ImageVectorEntry(ImageVector imageVector, int configFlags) {
            this.imageVector = imageVector;
            this.configFlags = configFlags;
        }

        public final int getConfigFlags() {
            return configFlags;
        }

        public final ImageVector getImageVector() {
            return imageVector;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof ImageVectorEntry)) {
                    return false;
                } else {
                    ImageVectorEntry otherEntry = (ImageVectorEntry) other;
                    if (!qx2.a(imageVector, otherEntry.imageVector)) {
                        return false;
                    } else {
                        return configFlags == otherEntry.configFlags;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            return imageVector.hashCode() * 31 + Integer.hashCode(configFlags);
        }

        @Override
        public String toString() {
            return "ImageVectorEntry(imageVector=" + imageVector + ", configFlags=" + configFlags + ")";
        }
    }
}
