/*
 * Checks the low-battery reminder from start to finish. App startup must already have queued one
 * unique "low_battery" work item. The test then sets Remote Config defaults, adds three stations,
 * reports 10% battery while not charging, grants location permission and enables GPS. Next it runs
 * BatteryWorker through the app's worker factory and sends one location fix once the worker
 * listens. It waits for the work to finish and checks the success result, the GET /locations
 * request and one notification. That notification must name the open nearby station, leave out the
 * broken one and open DrawerMainActivity when tapped.
 */
package ru.sytetor.android.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.SytetorApp;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.workers.battery.BatteryWorker;
import ru.sytetor.backend.Stations;

/**
 * The app enqueues the low-battery check with WorkManager; run with the app's worker
 * factory at 10% battery, not charging, it finds the open station near the user's location in
 * GET locations?short=false and posts a reminder whose tap opens DrawerMainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LowBatteryReminderTest extends BackendTest {

    @Test
    public void lowBatteryRemindsOfTheNearOpenStation() throws Exception {
        SytetorApp app = (SytetorApp) RuntimeEnvironment.getApplication();
        List<WorkInfo> enqueued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("low_battery").get();
        // The app enqueued exactly one item under this unique name when it started.
        assertEquals(1, enqueued.size());

        Map<String, Object> defaults = new HashMap<>();
        defaults.put("low_battery_threshold", 15L);
        defaults.put("low_battery_cancel_level", 16L);
        defaults.put("low_battery_distance", 500.0);
        defaults.put("low_battery_interval_days", 1L);
        defaults.put("low_battery_always", true);
        // setDefaultsAsync returns before the values apply, so the next line waits until the
        // threshold reads back as 15.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        PushTokenAndDeviceTest.waitFor(() -> FirebaseRemoteConfig.getInstance().getLong("low_battery_threshold") == 15L);

        // The user's position is set below as 43.2385, 76.9455. This station is 0.0005° off in
        // each axis, roughly 70 m away. "Far Away 1" is about 0.06° off, several kilometres away,
        // so distance alone rules it out.
        Stations.Station near = backend.stations.add(43.2380, 76.9450, "Abaya 10", "POWERBANK", 3, 1);
        near.description = "Cafe Near";
        // This station is even closer than "Abaya 10" (about 40 m), so leaving it out of the text
        // can only come from its "broken" status.
        backend.stations.add(43.2382, 76.9452, "Abaya 12", "POWERBANK", 3, 1).status = "broken";
        backend.stations.add(43.3000, 77.0000, "Far Away 1", "POWERBANK", 3, 1);

        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        // A capacity of 10 is below the threshold of 15 set above, and with charging off the
        // worker treats the battery as low.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 10);
        shadowOf(battery).setIsCharging(false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadowLocation = shadowOf(locationManager);
        shadowLocation.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        unnamed.UiUtils.loading = false; // no screen of an earlier test is loading
        ListenableWorker worker = TestListenableWorkerBuilder.from(app, BatteryWorker.class)
                .setWorkerFactory(app.workerFactory).build();
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        // The fix must be sent only after the worker has registered a location listener, because
        // with no listener simulateLocation reaches nobody.
        PushTokenAndDeviceTest.waitFor(() -> !shadowLocation.getLocationUpdateListeners().isEmpty());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.2385);
        here.setLongitude(76.9455);
        here.setTime(System.currentTimeMillis());
        shadowLocation.simulateLocation(here);
        // startWork only returns a future, so the test idles the looper until that future
        // completes before it reads the result.
        PushTokenAndDeviceTest.waitFor(result::isDone);

        assertEquals(ListenableWorker.Result.success(), result.get());
        assertTrue(backend.requests.contains("GET /locations"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("SYTETOR_CHANNEL_BATTERY_ID", posted.get(0).getChannelId());
        String title = posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        // The resource string holds a %d for the battery level, so only the text before it is
        // compared. For a resource of "Low %d%%" the title must start with "Low ".
        assertTrue(title, title.startsWith(app.getString(ru.sytetor.android.R.string.low_battery_text).split("%d")[0]));
        String text = posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.contains("Abaya 10") && text.contains("Cafe Near"));
        assertFalse(text, text.contains("Abaya 12"));
        // getSavedIntent gives the Intent wrapped by the notification's PendingIntent, which is
        // the one that opens when the user taps.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(DrawerMainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("splash", tap.getStringExtra("screen"));
        assertTrue(tap.getBooleanExtra("click_notif_low_battery", false));
    }
}
