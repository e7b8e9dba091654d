/*
 * A Robolectric test that opens a signed-in user's profile from the drawer and reaches the
 * change-password screen through the toolbar menu. It checks the input's filtering and the Next
 * button's enabling, and that only Next sends the password to the fake backend.
 */
package ru.sytetor.android.presentation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;

/** The profile's menu opens the change-password screen; a long enough password is sent and the profile shows again. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends BackendTest {

    @Test
    public void passwordOfThreeOrMoreCharactersIsChangedOnTheServer() {
        DrawerMainActivity activity = AppDriver.startSignedIn(backend, "79990005566");
        AppDriver.openMenuItem(activity, R.string.menu_settings);
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) AppDriver.shown(activity);
        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(profile.getBinding().toolbar.getMenu().performIdentifierAction(R.id.action_change_password, 0));

        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof ChangePasswordFragment);
        ChangePasswordFragment screen = (ChangePasswordFragment) AppDriver.shown(activity);
        screen.getBinding().passwordInput.setText("ab");
        // Two characters are below the minimum of three, so Next turns off.
        AppDriver.waitUntil(() -> !screen.getBinding().nextButton.isEnabled());
        // a space is not among the allowed characters: the chunk is refused whole
        screen.getBinding().passwordInput.append("c d");
        // The rejected chunk leaves the earlier "ab" as it was.
        assertEquals("ab", screen.getBinding().passwordInput.getText().toString());
        screen.getBinding().passwordInput.append("c#1");
        AppDriver.waitUntil(() -> screen.getBinding().nextButton.isEnabled());
        // Typing alone sends nothing: the server holds no password until Next is tapped.
        assertNull(backend.auth.password("79990005566"));

        screen.getBinding().nextButton.performClick();
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof ProfileFragment);
        // The server now holds "abc#1", built from "ab" plus "c#1".
        assertEquals("abc#1", backend.auth.password("79990005566"));
        // The password screen is gone once the profile shows again.
        assertFalse(screen.isAdded());
    }
}
