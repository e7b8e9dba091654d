/*
 * Computes straight-line distances from the device location to each usable short location and
 * stores them in a map that MinDistanceFinder also reads. It takes a Pair of the current Location
 * and a list of ShortLocationResponse. It keeps only entries whose status equals "ok" and that
 * have both coordinates. It writes each distance in whole meters under the location id, and
 * returns the same map instance so the next map step sees it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.location.shortresponse.ShortLocationResponse;

final class DistanceMapBuilder extends Lambda implements Function1 {
    /**
     * The map comes from findNearestAddress and is also given to MinDistanceFinder. Entries build
     * up across calls, and a repeated id overwrites its earlier distance.
     */
    final HashMap distances;

    DistanceMapBuilder(HashMap source) {
        super(1);
        this.distances = source;
    }

    // Stores the distance from the current location to every location with status "ok" and known coordinates
    public final HashMap invoke(Pair it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Iterator iterator = ((Iterable) it.getSecond()).iterator();

        while (iterator.hasNext()) {
            ShortLocationResponse shortLocation = (ShortLocationResponse) iterator.next();
            if (Intrinsics.areEqual(shortLocation.getAttributes().getStatus(), "ok")
                    && shortLocation.getAttributes().getLatitude() != null
                    && shortLocation.getAttributes().getLongitude() != null) {
                LatLng latLng =
                        new LatLng(
                                shortLocation.getAttributes().getLatitude(),
                                shortLocation.getAttributes().getLongitude());
                // Location.distanceBetween writes the distance in meters into results[0]; only
                // that slot is read, so one element is enough.
                float[] results = new float[1];
                Location.distanceBetween(
                        ((Location) it.getFirst()).getLatitude(),
                        ((Location) it.getFirst()).getLongitude(),
                        latLng.latitude,
                        latLng.longitude,
                        results);
                // The cast truncates toward zero, so 152.9 m is stored as 152.
                this.distances.put(shortLocation.getId(), (int) results[0]);
            }
        }

        return this.distances;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Pair) o);
    }
}
