/*
 * Grants fine location permission and feeds a GPS fix into Robolectric's shadow LocationManager,
 * stores a new backend user's access token, then builds the main activity. It then polls
 * backend.userLocations until the backend has read a location for that token, and checks that the
 * latitude and longitude match the simulated fix. The location key property is set once for the
 * class and cleared after all its tests.
 */
package ru.sytetor.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.presentation.main.DrawerMainActivity;

/**
 * With the location permission given, the app's requests carry the user's location,
 * encrypted with the app's location key, in the location header; the server reads it back.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLocationHeaderTest extends BackendTest {

    /** The app reads its location key as it starts, which comes before each test. */
    @BeforeClass
    public static void locationKey() {
        // Set in @BeforeClass, so it is in place before any test builds the activity; it is
        // cleared in @AfterClass so it does not reach later test classes in the same JVM.
        System.setProperty("sytetor.key.locationKey", "made-up key 16 b");
    }

    @AfterClass
    public static void clearTheKey() {
        System.clearProperty("sytetor.key.locationKey");
    }

    @Test
    public void theRequestsCarryTheUsersLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so the permission holds from the app's start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(55.7558);
        here.setLongitude(37.6173);
        here.setAccuracy(10f);
        // Both clocks are stamped with the present, so the fix's age is counted from the moment
        // the test runs.
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled before the fix is fed to it.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);
        String token = backend.addUser("+79990001515");
        // A stored access token makes the activity start signed in as this user.
        app.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("access_token", token).commit();

        Robolectric.buildActivity(DrawerMainActivity.class).setup();
        // Up to 100 rounds of a 100 ms sleep plus 500 ms of looper time; the loop stops as soon as
        // the backend holds a location for this token.
        for (int i = 0; i < 100 && backend.userLocations.last(token) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }

        JsonObject location = backend.userLocations.last(token);
        // Fails here if the loop ran out before any location arrived.
        assertNotNull(location);
        // The values are compared as text, so the exact digits set on the fix must come back.
        assertEquals("55.7558", location.get("lat").getAsString());
        assertEquals("37.6173", location.get("lon").getAsString());
    }
}
