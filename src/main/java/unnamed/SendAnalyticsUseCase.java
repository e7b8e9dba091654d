/*
 * Passes analytics events to an EventTracker and turns an optional map of parameters into an array
 * of Kotlin pairs. Which tracker method runs depends only on whether the map is null: a non-null
 * map, even an empty one, goes to trackEventWithPairs, and a null map falls back to trackEvent
 * with just the name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SendAnalyticsUseCase {
    private final EventTracker analyticsManager;

    public SendAnalyticsUseCase(EventTracker analyticsManager) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.analyticsManager = analyticsManager;
    }

    // Bit 2 of the mask means the map argument was left out.
    public static void sendEvent$default(SendAnalyticsUseCase tracker, String eventName, Map map, int mask, Object marker) {
        // So the one-argument overload always reaches trackEventWithPairs, with zero pairs.
        tracker.sendEvent(eventName, (mask & 2) != 0 ? Collections.emptyMap() : map);
    }

    public final void sendEvent(String eventName) {
        sendEvent$default(this, eventName, null, 2, null);
    }

    public final void sendEvent(String eventName, Map<String, ? extends Object> listOfPairs) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Unit result;
        if (listOfPairs != null) {
            Iterable iterable = (Iterable)listOfPairs.entrySet();
            // The list is sized to the entry count, so a map of 3 entries gives an array of 3
            // pairs in the map's iteration order.
            Collection pairs = new ArrayList(listOfPairs.size());
            for (Map.Entry entry : (Iterable<Map.Entry>)iterable) {
                pairs.add(TuplesKt.to(entry.getKey(), entry.getValue()));
            }
            Pair[] array = (Pair[])pairs.toArray(new Pair[0]);
            this.analyticsManager.trackEventWithPairs(eventName, Arrays.copyOf(array, array.length));
            result = Unit.INSTANCE;
        } else {
            // result stays null only for a null map, which is the one way control reaches the
            // name-only trackEvent below.
            result = null;
        }
        if (result != null) return;
        this.analyticsManager.trackEvent(eventName);
    }
}
