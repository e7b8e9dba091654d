/*
 * Feeds screen keys to one signed-in main activity through its ActivityController and checks which
 * fragment ends up shown. Repeated and unknown keys are checked by showing that the same map
 * fragment instance stays. A second test builds the messaging service, passes it a push carrying
 * only campaign data, and launches the tap intent of the notification the service posted.
 */
package ru.sytetor.android.presentation.main;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;


import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.fcm.SytetorFireBaseMessagingService;
import ru.sytetor.android.presentation.profile.AppDriver;
import ru.sytetor.android.presentation.registration.CongratulationFragment;
import ru.sytetor.android.presentation.webview.WebViewFragment;
import unnamed.MapFragment;
import unnamed.SplashFragment;

/**
 * The screen key that a push or a link brings (extra "screen") opens its screen in the main
 * activity; a repeated key and an unknown one change nothing, and a push that names no screen of its
 * own opens the splash and then the map.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenKeysTest extends BackendTest {

    @Test
    public void eachKeyOpensItsScreenARepeatOrAnUnknownKeyNothing() {
        String token = backend.addUser("+79990008001");
        // The token is committed synchronously, so the activity starts signed in.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();
        // The controller is kept so that later keys reach this same activity through newIntent
        // instead of a new activity.
        ActivityController<DrawerMainActivity> app =
                Robolectric.buildActivity(DrawerMainActivity.class, key("nav_congratulation_screen")).setup();
        DrawerMainActivity activity = app.get();
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof CongratulationFragment);

        app.newIntent(key("show_map"));
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
        // This map instance is kept so that assertSame can later prove no new screen replaced it.
        Fragment map = AppDriver.shown(activity);
        // show_map counts as nav_map: the same key again opens nothing
        app.newIntent(key("nav_map"));
        // A key the app does not know.
        app.newIntent(key("no_such_screen"));
        // Gives any navigation the two ignored keys might start two seconds of main-looper time
        // before the instance is compared.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertSame(map, AppDriver.shown(activity));

        // The web_view key takes the page to open from the url_in_app extra.
        app.newIntent(key("web_view").putExtra("url_in_app", backend.baseUrl() + "news"));
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof WebViewFragment);
        // the maintenance screen asks for the server's status at once (and leaves, the server being up)
        int requests = backend.requests.size();
        // Only requests made after the snapshot count, so an earlier status call cannot satisfy
        // the wait.
        app.newIntent(key("nav_tech_support"));
        AppDriver.waitUntil(() -> backend.requests.subList(requests, backend.requests.size()).contains("GET /status"));
    }

    @Test
    public void aPushWithoutAScreenOpensTheSplashThenTheMap() {
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", backend.addUser("+79990008002")).commit();
        SytetorFireBaseMessagingService service =
                Robolectric.buildService(SytetorFireBaseMessagingService.class).create().get();
        // The push data holds a campaign id and no screen key.
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("campaign_id", "c80").build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's PendingIntent keeps the intent that a tap would deliver; the test
        // launches it directly.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();

        DrawerMainActivity activity = Robolectric.buildActivity(DrawerMainActivity.class, tap).setup().get();
        // Checked right after setup, with no wait, so the splash is the first screen shown.
        assertTrue(AppDriver.shown(activity) instanceof SplashFragment);
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
    }

    private static Intent key(String screen) {
        // Each key is an explicit intent to the main activity with the key in the "screen" extra.
        return new Intent(RuntimeEnvironment.getApplication(), DrawerMainActivity.class).putExtra("screen", screen);
    }
}
