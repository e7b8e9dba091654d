/*
 * Runs the app against BackendTest's backend with an access and refresh token put into the "auth"
 * preferences before the main activity is built, so the activity's first requests go out with an
 * access token the backend has already expired. Each test opens the drawer, drives the main looper
 * through waitFor until the drawer shows the outcome, then checks what the backend recorded: the
 * plain request list, and signedRequests, which is keyed by the token a request carried. The
 * signing properties are set before each test and cleared after it.
 */
package ru.sytetor.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;

/**
 * A signed-in user whose access token has expired starts the app; the server answers 401,
 * the app refreshes its tokens (signed) and repeats the request. When the server refuses the
 * refresh, the tokens are cleared and the drawer shows the guest menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends BackendTest {
    /**
     * The app's "auth" preferences: the tests seed the tokens here, then read the same keys to see
     * whether they were replaced or removed.
     */
    private SharedPreferences auth;

    /**
     * Runs before each test body, so the properties are in place before any test builds the
     * activity.
     */
    @Before
    public void signingKey() {
        System.setProperty("sytetor.key.authKey", "made-up signing key");
        System.setProperty("sytetor.key.hexKey", "0123456789abcdef");
        auth = RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE);
    }

    /** The keys this test set are cleared. */
    @After
    public void clearTheKeys() {
        System.clearProperty("sytetor.key.authKey");
        System.clearProperty("sytetor.key.hexKey");
    }

    /**
     * Passes only if three things hold: the 401 led to a refresh, the refresh stored a new access
     * token, and GET /users was repeated under that new token.
     */
    @Test
    public void anExpiredAccessTokenIsRefreshed() throws Exception {
        String[] session = backend.auth.session("79990005555");
        // commit writes synchronously, unlike apply, so both tokens are stored before the activity
        // is built.
        auth.edit().putString("access_token", session[0]).putString("refresh_token", session[1]).commit();
        // Expired after storing, so the stored access token is already refused on the app's first
        // request.
        backend.auth.expireAccessTokens();

        // setup() runs the activity through create, start and resume.
        DrawerMainActivity activity = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        activity.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        TextView phone = activity.findViewById(R.id.header_email);
        // The header's phone text stays empty until the user's data has loaded, so a non-empty
        // length marks the end of the refresh and retry.
        waitFor(() -> phone.length() > 0);

        assertEquals("79990005555", phone.getText().toString());
        assertTrue(backend.requests.contains("POST /auth/api/v3/refresh"));
        assertNotEquals(session[0], auth.getString("access_token", null));
        // signedRequests is looked up by the new token, so this fails if the retry still used the
        // old one.
        assertTrue(backend.signedRequests.get(auth.getString("access_token", null)).contains("GET /users"));
    }

    @Test
    public void aRefusedRefreshEndsTheSession() throws Exception {
        String[] session = backend.auth.session("79990006666");
        auth.edit().putString("access_token", session[0]).putString("refresh_token", session[1]).commit();
        backend.auth.expireAccessTokens();
        // With the refresh token revoked as well, the refresh call itself is refused.
        backend.auth.revokeRefreshTokens();

        DrawerMainActivity activity = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        activity.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        RecyclerView menu = activity.getBinding().recyclerView;
        String enter = activity.getString(R.string.enter);
        // Both conditions are needed: the token must be gone, and the menu must have been rebuilt
        // with the guest entry first.
        waitFor(() -> auth.getString("access_token", null) == null && enter.equals(firstItem(menu)));

        assertNull(auth.getString("refresh_token", null));
        assertEquals(enter, firstItem(menu));
        // the refused requests are not sent again with an empty token
        assertNull(backend.signedRequests.get(""));
    }

    /**
     * findViewByPosition returns null while position 0 is not laid out, so this gives null rather
     * than throwing until the menu is drawn.
     */
    private static String firstItem(RecyclerView menu) {
        View item = menu.getLayoutManager().findViewByPosition(0);
        return item == null ? null : ((TextView) item.findViewById(R.id.menuText1)).getText().toString();
    }

    /**
     * At most 100 rounds, each sleeping 100 ms of real time so other threads can progress, then
     * running main-looper tasks due within one second of looper time; the condition is checked
     * before the first sleep.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
