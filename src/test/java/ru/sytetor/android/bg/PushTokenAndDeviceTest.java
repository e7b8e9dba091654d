/*
 * Checks how the push token and device calls depend on sign-in, using the "auth" SharedPreferences
 * the app reads. The first test calls onNewToken as a guest and the token is only stored. It then
 * writes an access token, and the same token is posted once and not again on a repeat call. The
 * second test signs in before starting DrawerMainActivity twice: the first start registers the
 * device and the second reports it alive. The waitFor helper is also used by the other tests in
 * this package.
 */
package ru.sytetor.android.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.fcm.SytetorFireBaseMessagingService;
import ru.sytetor.android.presentation.main.DrawerMainActivity;

/**
 * A new FCM token reaches the backend once (POST users/push_token), is only kept while
 * nobody is signed in and is sent after sign-in; a signed-in start registers the device (POST
 * devices) and a later start reports it alive (PUT devices/{id}/alive).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenAndDeviceTest extends BackendTest {

    @Test
    public void tokenIsSentOncePerTokenAndAgainAfterSignIn() throws Exception {
        SharedPreferences auth = RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE);
        SytetorFireBaseMessagingService service =
                Robolectric.buildService(SytetorFireBaseMessagingService.class).create().get();

        // a guest: the token is kept, not sent
        service.onNewToken("fcm-guest");
        assertEquals("fcm-guest", auth.getString("push_token", null));
        // The default of true makes a missing key fail too, so the flag must be stored as false.
        assertFalse(auth.getBoolean("push_token_was_send", true));

        // signed in: the same token goes to the backend, once
        String token = backend.addUser("+79990007601");
        // Sign-in is simulated by storing the backend-issued token. commit writes synchronously,
        // so the service sees it on the next call.
        auth.edit().putString("access_token", token).commit();
        service.onNewToken("fcm-guest");
        waitFor(() -> "fcm-guest".equals(backend.pushTokens.get(token)) && auth.getBoolean("push_token_was_send", false));
        // A third call with the same token must not post again: the count of exactly 1 covers both
        // the second and third calls.
        service.onNewToken("fcm-guest");
        assertEquals(1, backend.signedRequests.get(token).stream().filter("POST /users/push_token"::equals).count());
    }

    @Test
    public void signedInStartRegistersTheDeviceThenReportsItAlive() throws Exception {
        String token = backend.addUser("+79990007602");
        SharedPreferences auth = RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE);
        auth.edit().putString("access_token", token).commit();

        Robolectric.buildActivity(DrawerMainActivity.class).setup();
        // Registration finishes asynchronously, and device_registered and device_id are read only
        // after the flag turns true.
        waitFor(() -> auth.getBoolean("device_registered", false));
        String deviceId = auth.getString("device_id", null);
        assertNotNull(backend.bg.devices.get(deviceId));
        assertTrue(backend.signedRequests.get(token).contains("POST /devices"));

        // The second start runs in the same process with the same preferences, so the app finds
        // the device already registered and reports it alive instead.
        Robolectric.buildActivity(DrawerMainActivity.class).setup();
        waitFor(() -> backend.bg.alive.contains(deviceId));
        assertTrue(backend.signedRequests.get(token).contains("PUT /devices/" + deviceId + "/alive"));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 100 ms for background threads and gives the main looper 1 s, for up to
        // 150 rounds (about 15 s real). The final assertTrue checks the condition again, so a
        // condition met in the last round still passes.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }
}
