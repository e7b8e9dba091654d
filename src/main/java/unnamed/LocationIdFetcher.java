/*
 * Turns the nearest map entry, an id string and a distance, into a details request. It calls
 * LocationPushManager.fetchLocationIdFor and converts the Single to an Observable so
 * findNearestAddress can flat-map it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableSource;

import java.util.Map;

import kotlin.jvm.functions.Function1;

final class LocationIdFetcher extends Lambda implements Function1 {
    final LocationPushManager locationPushManager;

    LocationIdFetcher(LocationPushManager source) {
        super(1);
        this.locationPushManager = source;
    }

    public final ObservableSource invoke(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "it");
        return LocationPushManager.fetchLocationIdFor(
                        this.locationPushManager,
                        (String) entry.getKey(),
                        ((Number) entry.getValue()).intValue())
                .toObservable();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Map.Entry) o);
    }
}
