/*
 * Flat-map step that turns each located device position into the short-location stream for it. It
 * delegates through the static accessor to the private getShortLocations, whose observable already
 * subscribes on io and emits Pairs for DistanceMapBuilder.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

final class ShortLocationFetcher extends Lambda implements Function1 {
    final LocationPushManager locationPushManager;

    ShortLocationFetcher(LocationPushManager source) {
        super(1);
        this.locationPushManager = source;
    }

    public final ObservableSource invoke(Location it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return LocationPushManager.getShortLocationsFor(this.locationPushManager, it);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Location) o);
    }
}
