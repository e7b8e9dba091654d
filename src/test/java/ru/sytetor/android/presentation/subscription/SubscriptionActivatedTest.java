/*
 * Signs a user in, waits for the map, then pushes the activated screen on the app's router with
 * the plan's counts, colours, id, title and price. It checks the screen's title and counter, and
 * presses its button to return to the map.
 */
package ru.sytetor.android.presentation.subscription;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.profile.AppDriver;
import ru.sytetor.android.presentation.subscription.inapp.success.SuccessSubscribeFragment;

import unnamed.MapFragment;
import unnamed.SubscriptionActivatedScreen;

/**
 * The subscription-activated screen, opened through the app's router as the purchase opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivatedTest extends BackendTest {
    @Test
    public void showsTheOrdersLeftAndContinueGoesBackToTheMap() throws Exception {
        DrawerMainActivity activity = AppDriver.start(backend.addUser("+79990006401"));
        // The map wait lets the start-up navigation finish, so it cannot replace the screen pushed
        // next.
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);

        // The first two arguments, 3 and 10, come out in subtitle_text as "3/10".
        AppDriver.router(activity).navigateTo(new SubscriptionActivatedScreen(3, 10, "#FF5722", "#3F51B5", "plan-1", "Месяц", 299.0));
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof SuccessSubscribeFragment
                && AppDriver.shown(activity).getView() != null);
        SuccessSubscribeFragment shown = (SuccessSubscribeFragment) AppDriver.shown(activity);
        assertEquals("3/10", ((TextView) shown.requireView().findViewById(R.id.subtitle_text)).getText().toString());
        assertEquals(activity.getString(R.string.subscription_activated),
                ((TextView) shown.requireView().findViewById(R.id.title_text)).getText().toString());

        // The screen's only checked action: its button must lead back to the map.
        shown.requireView().findViewById(R.id.button).performClick();
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
    }
}
