/*
 * Checks the drawer's Bonuses screen for a user who already holds 150 points. It applies the
 * WINTER code over plain HTTP before the app starts, then opens the screen and waits for the
 * points and the user's own code. It taps send and reads the share intent wrapped inside the
 * started chooser, and finally switches to the QR view and waits for its image.
 */
package ru.sytetor.android.presentation.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.profile.AppDriver;
import unnamed.BonusFragment;

/** The drawer's Bonuses shows the user's points and own code, shares the invite link and shows it as a QR code. */
@RunWith(RobolectricTestRunner.class)
public class BonusScreenTest extends BackendTest {

    @Test
    public void theBonusScreenShowsThePointsAndSharesTheInviteLink() throws IOException {
        backend.companyCodes.put("WINTER", 150);
        String token = backend.addUser("+79990007001");
        // Empty-body POST to the backend's apply endpoint, signed with the new user's token; it
        // runs before the app starts, so the screen loads 150 points at once.
        Request apply = new Request.Builder().url(backend.baseUrl() + "promotional_codes/WINTER/apply")
                .header("access-token", token).post(RequestBody.create(new byte[0])).build();
        // Only the side effect matters: the response is closed unread.
        new OkHttpClient().newCall(apply).execute().close();
        DrawerMainActivity activity = AppDriver.start(token);
        AppDriver.openMenuItem(activity, R.string.bonuses);
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof BonusFragment);
        View screen = AppDriver.shown(activity).requireView();
        // The points arrive on another thread, so the text is polled rather than read once.
        AppDriver.waitUntil(() -> "150".equals(((TextView) screen.findViewById(R.id.third_text)).getText().toString()));
        // The code view may not exist yet, hence the null check; the expected code is "SY"
        // followed by the test phone's digits.
        AppDriver.waitUntil(() -> screen.findViewById(R.id.txt_code) != null
                && "SY79990007001".equals(((TextView) screen.findViewById(R.id.txt_code)).getText().toString()));

        screen.findViewById(R.id.btn_send).performClick();
        AppDriver.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started activity is a chooser; the actual share intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The test expects the newest short link to be served at l/<count of short links>, for
        // example l/1 when it is the backend's first.
        String link = backend.baseUrl() + "l/" + backend.shortLinks.size();
        assertEquals(activity.getString(R.string.email_body) + link, share.getStringExtra(Intent.EXTRA_TEXT));
        // The short link points at the app's main deep link carrying the user's own code.
        assertEquals("ru.sytetor://main?code=SY79990007001", backend.shortLinks.get(backend.shortLinks.size() - 1));

        // secondView switches to the QR code; the image is set later, so the wait polls for a
        // drawable.
        screen.findViewById(R.id.secondView).performClick();
        AppDriver.waitUntil(() -> screen.findViewById(R.id.qr_widget) != null
                && ((ImageView) screen.findViewById(R.id.qr_widget)).getDrawable() != null);
        assertNotNull(((ImageView) screen.findViewById(R.id.qr_widget)).getDrawable());
    }
}
