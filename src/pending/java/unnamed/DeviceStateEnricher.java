/*
 * Callback that adds device state to a clickstream event before it is used: battery level, last
 * known location, network type, network speed and network details. Each value comes from its own
 * provider, and a field is written only when the provider returns something usable, so fields that
 * are unavailable keep whatever the event already had.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.location.Location;

public final class DeviceStateEnricher implements ResultCallback {

    private final Context appContext;

    private final BatteryLevelProvider batteryLevelProvider;

    private final LocationProvider locationProvider;

    private final NetworkInfoProvider networkProvider;

    public DeviceStateEnricher(Context appContext, BatteryLevelProvider batteryLevelProvider, LocationProvider locationProvider, NetworkInfoProvider networkProvider) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(batteryLevelProvider, "batteryLevelProvider");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        Intrinsics.checkNotNullParameter(networkProvider, "networkProvider");
        this.appContext = appContext;
        this.batteryLevelProvider = batteryLevelProvider;
        this.locationProvider = locationProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public void onResult(ClickstreamEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The providers must return non-null strings; a null here would throw NullPointerException
        // at length().
        String battery = this.batteryLevelProvider.getBatteryLevel();
        // An empty string means the value is unavailable, so the event field is left unchanged.
        if (battery.length() > 0) {
            event.setBatteryLevel(battery);
        }
        // The location can be null, for example when no fix is available, and then both
        // coordinates are skipped together.
        Location location = this.locationProvider.getLastLocation(this.appContext);
        if (location != null) {
            // Coordinates are stored as decimal text from String.valueOf(double), e.g. 55.75
            // becomes "55.75".
            event.setLatitude(String.valueOf(location.getLatitude()));
            event.setLongitude(String.valueOf(location.getLongitude()));
        }
        String network = this.networkProvider.getNetwork();
        if (network.length() > 0) {
            event.setNetwork(network);
        }
        String networkSpeed = this.networkProvider.getNetworkSpeed();
        if (networkSpeed.length() > 0) {
            event.setNetworkSpeed(networkSpeed);
        }
        // The details are stored as returned by the provider, with no hashing or other
        // transformation.
        String unhashedNetworkDetails = this.networkProvider.getNetworkDetails();
        if (unhashedNetworkDetails.length() > 0) {
            event.setNetworkDetails(unhashedNetworkDetails);
        }
    }
}
