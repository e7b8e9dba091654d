package ru.sytetor.android.presentation.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import io.appmetrica.analytics.AppMetrica;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.presentation.profile.AppDriver;
import ru.sytetor.backend.Stations;

/**
 * A user with more than 15 rents (and no banner of the server's own) is told on the main
 * screen where the nearest station is (GET locations?short=true, then the station), on the first
 * check and then every third rent; the alert goes to analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomAlertTest extends BackendTest {

    @Test
    public void theNearestStationIsShownAtFirstAndEveryThirdRent() {
        Stations.Station near = backend.stations.add(-33.8600, 151.2100, "George St 8", "POWERBANK", 3, 1);
        near.description = "Kiosk Eight";
        backend.stations.add(-33.8610, 151.2110, "George St 9", "POWERBANK", 3, 1).status = "broken";
        backend.stations.add(-33.9000, 151.3000, "Far 8", "POWERBANK", 3, 1);
        String token = backend.addUser("+79990008201");

        backend.setTakenOrders(token, 16, false);
        String first = alertAtStart(token, 30000);
        assertTrue(first, first.contains("Kiosk Eight George St 8"));
        assertTrue(backend.requests.contains("GET /locations"));
        assertTrue(AppMetrica.getReportedEvents().contains("push_custom_alert_presented"));

        backend.setTakenOrders(token, 17, false);
        assertNull(alertAtStart(token, 3000));
        backend.setTakenOrders(token, 19, false);
        assertTrue(alertAtStart(token, 30000).contains("Kiosk Eight"));
        // the server shows a banner of its own: no alert
        backend.setTakenOrders(token, 22, null);
        assertNull(alertAtStart(token, 3000));
        // more than three rents since the last alert
        backend.setTakenOrders(token, 26, false);
        assertTrue(alertAtStart(token, 30000).contains("Kiosk Eight"));
    }

    /**
     * Starts the app signed in near the stations; the alert's text, or null when none shows within
     * the window (a long one where the alert is due, so that a loaded machine does not miss it).
     */
    private static String alertAtStart(String token, long windowMillis) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowDialog.reset();
        AppDriver.start(token);
        String text = null;
        for (long started = System.currentTimeMillis();
                text == null && System.currentTimeMillis() - started < windowMillis; ) {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(-33.8601);
            here.setLongitude(151.2101);
            here.setTime(System.currentTimeMillis());
            location.simulateLocation(here);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
            text = message == null ? null : message.getText().toString();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return text;
    }
}
