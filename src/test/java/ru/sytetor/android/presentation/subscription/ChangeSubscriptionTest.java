/*
 * Adds two plans and subscribes the user to the monthly one, then shows the plan choice sheet
 * directly with that plan's id and name. The test scrolls to the other plan, confirms it and
 * checks that the backend got a PUT and stored the new plan's title. A ConfirmDialogFragment
 * appears twice under the same tag: first the confirmation, then the notice after the change,
 * which the last wait tells apart from the first by reference.
 */
package ru.sytetor.android.presentation.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.R;
import ru.sytetor.android.payments.PaymentsTestSupport;
import ru.sytetor.android.presentation.subscription.inapp.changes.ChangeSubscriptionBottomDialogFragment;
import unnamed.ConfirmDialogFragment;
import unnamed.SubscriptionViewHolder;

/**
 * The active subscription's change of plan: the plan choice sheet, opened as the cancel screen opens it, shows the plans
 * offered (GET subscriptions) with the user's own first; the user moves to another plan and confirms,
 * and the server gets the change (PUT user_subscription) and says when the current plan ends.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeSubscriptionTest extends PaymentsTestSupport {

    /**
     * Removes the plans after each test so the next one starts with none.
     */
    @After
    public void noPlans() {
        backend.subs.removePlans();
    }

    @Test
    public void anotherPlanIsChosenAndTheChangeSent() {
        // The year plan is added first, yet the user's month plan must come first in the sheet, so
        // the getItem(0) check tests the sheet's own ordering.
        String year = backend.subs.addPlan("Год", 120, 2990, "#4CAF50", "#009688");
        String month = backend.subs.addPlan("Месяц", 10, 299, "#FF5722", "#3F51B5");
        backend.subs.subscribe("+79990006111", month, 3, "2026-12-01", "2027-01-01", true);
        startSignedIn("+79990006111");

        // as DeleteInfoFragment.setPlanInfo opens it: the plan's id and its name
        ChangeSubscriptionBottomDialogFragment.Factory.newInstance(month, true, "Месяц")
                .show(activity.getSupportFragmentManager(), "add_change_subscription_dialog_fragment");
        ChangeSubscriptionBottomDialogFragment sheet = shown(ChangeSubscriptionBottomDialogFragment.class);
        RecyclerView cards = sheet.getBinding().recyclerView;
        // Plans load asynchronously; a count of two means both have arrived.
        waitFor("the plans", () -> cards.getAdapter().getItemCount() == 2);
        assertEquals(month, ((SubscriptionViewHolder) ((GroupieAdapter) cards.getAdapter()).getItem(0)).getSubscription().getId());
        // While the user's own plan is in focus, the button carries R.string.your_subscription.
        assertTrue(sheet.getBinding().button.getText().toString().contains(activity.getString(R.string.your_subscription)));

        // Scrolling to position 1 brings the year plan into focus; the button then shows its
        // price, 2990, which signals that the choice changed.
        cards.smoothScrollToPosition(1);
        waitFor("the other plan chosen", () -> sheet.getBinding().button.getText().toString().contains("2990"));
        sheet.getBinding().button.performClick();
        // A one-element array lets the lambda below keep the dialog it finds, since a lambda may
        // capture only effectively final locals.
        ConfirmDialogFragment[] confirm = new ConfirmDialogFragment[1];
        waitFor("the confirmation", () -> (confirm[0] = (ConfirmDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ConfirmDialogFragment")) != null && confirm[0].getDialog() != null);
        // The message is payment_alert filled with the current plan's title, then the new one's,
        // both upper-cased.
        assertEquals(activity.getString(R.string.payment_alert, "МЕСЯЦ", "ГОД"), confirm[0].requireArguments().getString("MESSAGE"));
        // The button with the id tiptop_cancel is the one whose click sends the change, as the
        // wait for the PUT below shows.
        confirm[0].requireDialog().<Button>findViewById(R.id.tiptop_cancel).performClick();

        waitFor("the change", () -> backend.signedRequests.get(token).contains("PUT /user_subscription"));
        assertEquals("Год", backend.subs.userSubscription("+79990006111").get("next_plan_title").getAsString());
        // The notice is a new dialog under the same tag, so the test needs one that is present and
        // not the same object as confirm[0].
        waitFor("the changed plan's notice", () -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment") != confirm[0]
                && activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment") != null);
    }
}
