/*
 * Builds the dialog text for a location-details response and keeps the distance carried with it.
 * It reads the description and address from the response's data attributes, joins them with one
 * space, and passes the distance through unchanged into DialogData. findNearestAddress uses this
 * singleton as its final map step.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.location.id.Attributes;
import ru.sytetor.android.network.response.location.id.Data;
import ru.sytetor.android.network.response.location.id.LocationIdResponse;

final class NearbyAddressMapper extends Lambda implements Function1 {
    public static final NearbyAddressMapper INSTANCE = new NearbyAddressMapper();

    public final LocationPushManager.DialogData invoke(Pair it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Data resdata = ((LocationIdResponse) it.getFirst()).getData();
        // Each part stays null when the data or its attributes are missing, and the two lookups do
        // not depend on each other.
        String addressPart = null;
        Attributes descrAttributes;
        String descr;
        if (resdata != null && (descrAttributes = resdata.getAttributes()) != null) {
            descr = descrAttributes.getDescription();
        } else {
            descr = null;
        }
        Data addrdata = ((LocationIdResponse) it.getFirst()).getData();
        if (addrdata != null) {
            Attributes addrAttributes = addrdata.getAttributes();
            if (addrAttributes != null) {
                addressPart = addrAttributes.getAddress();
            }
        }

        // Concatenation turns a null part into the text "null": a missing description with address
        // A gives "null A". The result is never null, so DialogData's null check passes.
        String address = descr + " " + addressPart;
        int distance = ((Number) it.getSecond()).intValue();
        return new LocationPushManager.DialogData(address, distance);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Pair) o);
    }

    NearbyAddressMapper() {
        super(1);
    }
}
