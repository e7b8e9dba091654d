package ru.sytetor.android.presentation.subscription;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.github.terrakok.cicerone.Router;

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
 * Job 64: the subscription-activated screen. Its opener, the purchase (job 60), waits in
 * src/pending, so the test opens the screen through the app's router as the purchase would.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivatedTest extends BackendTest {
    @Test
    public void showsTheOrdersLeftAndContinueGoesBackToTheMap() throws Exception {
        DrawerMainActivity activity = AppDriver.start(backend.addUser("+79990006401"));
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);

        router(activity).navigateTo(new SubscriptionActivatedScreen(3, 10, "#FF5722", "#3F51B5", "plan-1", "Месяц", 299.0));
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof SuccessSubscribeFragment
                && AppDriver.shown(activity).getView() != null);
        SuccessSubscribeFragment shown = (SuccessSubscribeFragment) AppDriver.shown(activity);
        assertEquals("3/10", ((TextView) shown.requireView().findViewById(R.id.subtitle_text)).getText().toString());
        assertEquals(activity.getString(R.string.subscription_activated),
                ((TextView) shown.requireView().findViewById(R.id.title_text)).getText().toString());

        shown.requireView().findViewById(R.id.button).performClick();
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
    }

    /** The app's router, as the main screen's presenter holds it. */
    static Router router(DrawerMainActivity activity) throws Exception {
        java.lang.reflect.Field field = activity.presenter.getClass().getDeclaredField("router");
        field.setAccessible(true);
        return (Router) field.get(activity.presenter);
    }
}
