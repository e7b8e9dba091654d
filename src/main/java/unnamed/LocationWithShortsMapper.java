/*
 * Pairs a fetched short location list with the device location the request was made for, so
 * DistanceMapBuilder receives the origin and the candidates as one value. getShortLocations
 * creates one instance per location, with that location captured in the field.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.location.shortresponse.ShortLocationResponse;

final class LocationWithShortsMapper extends Lambda implements Function1 {
    final Location location;

    LocationWithShortsMapper(Location source) {
        super(1);
        this.location = source;
    }

    public final Pair<Location, List<ShortLocationResponse>> invoke(
            List<ShortLocationResponse> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new Pair(location, it);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((List) o);
    }
}
