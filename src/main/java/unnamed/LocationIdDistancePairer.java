/*
 * Attaches an already computed distance to a location-details response by wrapping both in a Pair,
 * so the distance travels with the network result to NearbyAddressMapper; fetchLocationId makes
 * one per request.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.location.id.LocationIdResponse;

final class LocationIdDistancePairer extends Lambda implements Function1 {
    final int distance;

    LocationIdDistancePairer(int source) {
        super(1);
        this.distance = source;
    }

    public final Pair invoke(LocationIdResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new Pair(it, this.distance);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((LocationIdResponse) o);
    }
}
