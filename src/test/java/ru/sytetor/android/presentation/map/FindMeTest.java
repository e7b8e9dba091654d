/*
 * Checks the map's scan_btn on a Robolectric activity. With the location permission granted and a
 * simulated GPS position, it moves the camera to that position. After two refusals, it opens the
 * app's details page in the system settings.
 */
package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.yandex.mapkit.map.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.R;

/**
 * "Find me" asks for the location permission and moves the map to where the user is; a
 * user who refuses it twice is sent to the app's settings to allow it there.
 */
@RunWith(RobolectricTestRunner.class)
public class FindMeTest extends MapTest {

    @Test
    public void findMeMovesTheMapToTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted up front, so the click goes straight to the location without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.2389);
        here.setLongitude(76.8897);
        here.setAccuracy(10f);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager locationManager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The position is handed to the location manager before start(), so the app can find it as
        // soon as it asks.
        shadowOf(locationManager).simulateLocation(here);
        start();

        activity.findViewById(R.id.scan_btn).performClick();
        // The camera moves asynchronously; reaching zoom 15 marks the end of the move, and the
        // target must then match the position to within 1e-6 degrees.
        await(() -> mapView().getMap().getCameraPosition().getZoom() == 15f);

        CameraPosition camera = mapView().getMap().getCameraPosition();
        assertEquals(15f, camera.getZoom(), 0f);
        assertEquals(43.2389, camera.getTarget().getLatitude(), 1e-6);
        assertEquals(76.8897, camera.getTarget().getLongitude(), 1e-6);
    }

    @Test
    public void aRefusedPermissionTwiceLeadsToTheAppSettings() throws Exception {
        start();
        ShadowActivity shadow = shadowOf(activity);
        // There are two rounds: each click asks for the permission, and the request is answered
        // with PERMISSION_DENIED through the activity's own callback.
        for (int refusal = 0; refusal < 2; refusal++) {
            activity.findViewById(R.id.scan_btn).performClick();
            ShadowLooper.idleMainLooper();
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            assertNotNull("the location permission is asked for", request);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_DENIED});
            ShadowLooper.idleMainLooper();
        }
        // After the second refusal, the app starts the settings page for a result, with package:
        // and its own package name as the data.
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
