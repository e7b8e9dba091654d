/*
 * Records float samples per string key into lazily created ValueStats, but only while enabled;
 * when disabled, track does nothing at all. Samples under the key __container are also pushed to
 * every registered ContainerListener.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AnimationValueTracker {
    private boolean enabled = false;
    private final Set<ContainerListener> listeners = new ArraySet<>();
    private final Map<String, ValueStats> values = new HashMap<>();
    /**
     * Orders pairs by their float second value, largest first: 3.0 sorts before 1.5, and equal
     * values compare as 0.
     */
    private final Comparator<ObjectPool<String, Float>> comparator = new Comparator<ObjectPool<String, Float>>() {
        @Override
        public int compare(ObjectPool<String, Float> objectTypePoolPair, ObjectPool<String, Float> objectTypePoolPair2) {
            float fFloatValue = objectTypePoolPair.second.floatValue();
            float fFloatValue2 = objectTypePoolPair2.second.floatValue();
            if (fFloatValue2 > fFloatValue) {
                return 1;
            }
            return fFloatValue > fFloatValue2 ? -1 : 0;
        }
    };


    public interface ContainerListener {
        void onContainerValue(float value);
    }

    public void track(String str, float value) {
        if (this.enabled) {
            ValueStats stats = this.values.get(str);
            // The first sample for a key creates its stats entry; later samples are added to the
            // same entry.
            if (stats == null) {
                stats = new ValueStats();
                this.values.put(str, stats);
            }
            stats.add(value);
            // For container samples, each listener gets the raw value after it has been added to
            // the stats.
            if (str.equals("__container")) {
                Iterator<ContainerListener> it = this.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onContainerValue(value);
                }
            }
        }
    }

    void setEnabled(boolean z) {
        this.enabled = z;
    }
}
