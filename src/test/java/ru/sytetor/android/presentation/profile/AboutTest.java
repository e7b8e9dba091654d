/*
 * A Robolectric test that opens the about screen as a guest, checks its version line and follows
 * its website button to an ACTION_VIEW intent.
 */
package ru.sytetor.android.presentation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.about.AboutFragment;
import ru.sytetor.android.presentation.main.DrawerMainActivity;

/** О приложении from the drawer shows the app's version and opens its website. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends BackendTest {

    @Test
    public void aboutShowsTheVersionAndOpensTheWebsite() {
        DrawerMainActivity activity = AppDriver.start(null);
        AppDriver.openMenuItem(activity, R.string.about);

        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof AboutFragment);
        AboutFragment about = (AboutFragment) AppDriver.shown(activity);
        // The version line is the leaf_code string resource formatted with the two expected
        // values, in that order.
        assertEquals(activity.getString(R.string.leaf_code, "6.8.1", 9105), about.getBinding().versionText.getText().toString());

        about.getBinding().visitWebsiteButton.performClick();
        // Idling the main looper lets the click's started activity reach the application's shadow
        // before it is read.
        ShadowLooper.idleMainLooper();
        Intent site = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(activity.getString(R.string.about_website), site.getDataString());
        // Opening the site does not remove the about screen.
        assertTrue(about.isAdded());
    }
}
