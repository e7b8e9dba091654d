package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import kotlin.Unit;

public final class AnalyticsTracker2 {
    private final EventTracker analyticsManager;

    public AnalyticsTracker2(EventTracker analyticsManager) {
        qx2.f(analyticsManager, "analyticsManager");
        this.analyticsManager = analyticsManager;
    }

    // Bit 2 of the mask means the map argument was left out.
    public static void sendEvent$default(AnalyticsTracker2 tracker, String eventName, Map map, int mask, Object marker) {
        // When bit 2 is set the map argument is replaced by an empty map; eventName is always
        // passed through.
        tracker.sendEvent(eventName, (mask & 2) != 0 ? MapDefaults.emptyMap() : map);
    }

    public final void sendEvent(String eventName, Map<String, ? extends Object> listOfPairs) {
        qx2.f((Object)eventName, (String)"eventName");
        Unit result;
        // A null map falls back to trackEvent with the name only; an empty map still goes to
        // trackEventWithPairs with zero pairs.
        if (listOfPairs != null) {
            Iterable iterable = (Iterable)listOfPairs.entrySet();
            Collection pairs = new ArrayList(zh0.v(iterable, (int)10));
            for (Map.Entry entry : (Iterable<Map.Entry>)iterable) {
                pairs.add(PairKt.pairOf(entry.getKey(), entry.getValue()));
            }
            // Every pairOf result must be a ClusterMarker, or toArray throws ArrayStoreException.
            ClusterMarker[] array = (ClusterMarker[])pairs.toArray(new ClusterMarker[0]);
            this.analyticsManager.trackEventWithPairs(eventName, Arrays.copyOf(array, array.length));
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result != null) return;
        this.analyticsManager.trackEvent(eventName);
    }
}
