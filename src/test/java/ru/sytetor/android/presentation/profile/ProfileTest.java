/*
 * Signs in a user with a fixed phone, opens the drawer's settings item and checks that the profile
 * shows that phone with a leading plus. It then signs out from the toolbar menu and checks that
 * the stored token is gone and the map is back.
 */
package ru.sytetor.android.presentation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;

import unnamed.MapFragment;

/** The profile from the drawer's settings item shows the user's phone; signing out returns to the guest map. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends BackendTest {

    @Test
    public void profileShowsThePhoneAndSignOutReturnsToTheGuestMap() {
        DrawerMainActivity activity = AppDriver.startSignedIn(backend, "79990003344");
        AppDriver.openMenuItem(activity, R.string.menu_settings);

        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) AppDriver.shown(activity);
        // The phone arrives after the profile loads, so the text is compared only once it is
        // non-empty.
        AppDriver.waitUntil(() -> profile.getBinding().phoneText.length() > 0);
        assertEquals("+79990003344", profile.getBinding().phoneText.getText().toString());

        // performIdentifierAction returns true only when the menu holds the logout item and it was
        // handled.
        assertTrue(profile.getBinding().toolbar.getMenu().performIdentifierAction(R.id.action_logout, 0));
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)
                .getString("access_token", null));
        // The profile must have been taken off the screen, not just covered by the map.
        assertFalse(profile.isAdded());
    }
}
