/*
 * Drives the cancelled-subscription flow against the fake backend. openCancelled adds a plan,
 * subscribes the user to it, signs in, waits for the map and then pushes the cancelled screen
 * through the app's router. openReasons presses that screen's OK button and waits for the reasons
 * sheet, found by its tag. Each test then picks a reason, checks what
 * backend.subs.cancellationReasons recorded and waits for the app to return to the map. The @After
 * hook empties the plans and the recorded reasons, so each test starts with none.
 */
package ru.sytetor.android.presentation.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.profile.AppDriver;
import ru.sytetor.android.presentation.subscription.inapp.delete.DeleteInfoFragment;
import ru.sytetor.android.presentation.subscription.inapp.delete.dialog.SaySubscriptionBottomDialogFragment;
import ru.sytetor.android.presentation.subscription.inapp.delete.review.ReviewSubscriptionFragment;

import unnamed.ConfirmDialogFragment;
import unnamed.MapFragment;

/**
 * After the subscription is cancelled, the screen says until when it stays; its OK asks why
 * (the reason sheet), and the reason reaches the backend (POST a4s9..., ReviewApi) with the user's
 * phone; "other" opens the feedback screen, whose text is sent the same way, an empty one refused.
 * The test opens the cancelled screen through the app's router as the active subscription's screen
 * does after DELETE user_subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelSubscriptionTest extends BackendTest {

    /**
     * Runs after every test, whether it passed or failed; the size() == 1 waits in the tests count
     * on the reasons list being empty at the start.
     */
    @After
    public void noPlansNorReasons() {
        backend.subs.removePlans();
        backend.subs.cancellationReasons.clear();
    }

    @Test
    public void theCancelledScreenAsksWhyAndTheReasonReachesTheBackend() throws Exception {
        // Every test uses its own phone, so the recorded reason can be matched to the user who
        // sent it.
        DrawerMainActivity activity = openCancelled("+79990006201");
        DeleteInfoFragment cancelled = (DeleteInfoFragment) AppDriver.shown(activity);
        // The title shows the end date that openCancelled passes to newInstance, rewritten day
        // first.
        assertEquals("Подписка действует до 01.01.2027", cancelled.getBinding().textTitle.getText().toString());

        SaySubscriptionBottomDialogFragment reasons = openReasons(activity, cancelled);
        // The first button is expected to send the reason code "too_expensive" together with the
        // signed-in user's phone.
        reasons.getBinding().firstButton.performClick();
        // The reason is posted asynchronously, so the test polls until exactly one entry appears
        // instead of checking right after the click.
        AppDriver.waitUntil(() -> backend.subs.cancellationReasons.size() == 1);
        assertEquals("+79990006201", backend.subs.cancellationReasons.get(0).get("phone").getAsString());
        assertEquals("too_expensive", backend.subs.cancellationReasons.get(0).get("reason").getAsString());
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
        // When the map shows, the sheet may still be in its removal transition, so both removing
        // and already detached are accepted.
        assertTrue(reasons.isRemoving() || !reasons.isAdded());
    }

    @Test
    public void otherOpensTheFeedbackWhichRefusesAnEmptyTextAndSendsTheWords() throws Exception {
        DrawerMainActivity activity = openCancelled("+79990006202");
        SaySubscriptionBottomDialogFragment reasons = openReasons(activity, (DeleteInfoFragment) AppDriver.shown(activity));
        // The third button sends nothing itself; it opens the feedback screen, which sends the
        // text.
        reasons.getBinding().thirdButton.performClick();
        // The feedback screen must be both current and have a view, because its binding is read
        // straight after.
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof ReviewSubscriptionFragment
                && AppDriver.shown(activity).getView() != null);
        ReviewSubscriptionFragment feedback = (ReviewSubscriptionFragment) AppDriver.shown(activity);

        // Sending while the input is still empty must show a ConfirmDialogFragment and record no
        // reason.
        feedback.getBinding().secondaryButton.performClick();
        FragmentManager fragments = activity.getSupportFragmentManager();
        AppDriver.waitUntil(() -> fragments.findFragmentByTag(ConfirmDialogFragment.class.getSimpleName()) != null);
        assertTrue(backend.subs.cancellationReasons.isEmpty());
        ((DialogFragment) fragments.findFragmentByTag(ConfirmDialogFragment.class.getSimpleName())).dismissNow();

        // The surrounding spaces check that the text is trimmed: the backend must receive the
        // words without them.
        feedback.getBinding().inputField.setText("  Редко беру пауэрбанк  ");
        // The button is pressed only after the hint reads "24", so the click acts on the typed
        // text.
        AppDriver.waitUntil(() -> "24".equals(feedback.getBinding().hintText.getText().toString()));
        feedback.getBinding().secondaryButton.performClick();
        AppDriver.waitUntil(() -> backend.subs.cancellationReasons.size() == 1);
        assertEquals("Редко беру пауэрбанк", backend.subs.cancellationReasons.get(0).get("reason").getAsString());
        // Only the yyyy-MM-dd shape of the date is checked, because its value depends on the day
        // the test runs.
        assertTrue(backend.subs.cancellationReasons.get(0).get("date").getAsString().matches("\\d{4}-\\d{2}-\\d{2}"));
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
    }

    /** A user whose subscription was just cancelled, on the screen that says so. */
    private DrawerMainActivity openCancelled(String phone) throws Exception {
        // addPlan returns the plan's id, which subscribe uses to tie the user to that plan.
        String plan = backend.subs.addPlan("Месяц", 10, 299, "#FF5722", "#3F51B5");
        backend.subs.subscribe(phone, plan, 3, "2026-12-01", "2027-01-01", true);
        DrawerMainActivity activity = AppDriver.startSignedIn(backend, phone);
        // Waiting for the map lets the start-up navigation settle, so it cannot replace the screen
        // pushed next.
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);

        // nothing in the app opens the cancelled screen yet: the test opens it as a screen would
        AppDriver.router(activity).navigateTo(FragmentScreen.Companion.invoke(null, true,
                factory -> DeleteInfoFragment.Companion.newInstance(false, "Месяц", "2027-01-01")));
        // Both the type and the view are awaited, because the callers read the screen's binding at
        // once.
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof DeleteInfoFragment
                && AppDriver.shown(activity).getView() != null);
        return activity;
    }

    /** The cancelled screen's OK: the sheet of reasons. */
    private static SaySubscriptionBottomDialogFragment openReasons(DrawerMainActivity activity, DeleteInfoFragment cancelled) {
        cancelled.getBinding().buttonCancel.performClick();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // The lookup is repeated inside the condition because the sheet can be added before its
        // view exists.
        AppDriver.waitUntil(() -> fragments.findFragmentByTag("bottomDialogFragment") != null
                && fragments.findFragmentByTag("bottomDialogFragment").getView() != null);
        SaySubscriptionBottomDialogFragment reasons = (SaySubscriptionBottomDialogFragment) fragments.findFragmentByTag("bottomDialogFragment");
        assertNotNull(reasons);
        return reasons;
    }
}
