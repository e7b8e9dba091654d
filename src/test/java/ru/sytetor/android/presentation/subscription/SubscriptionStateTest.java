package ru.sytetor.android.presentation.subscription;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.sytetor.android.databinding.SmallSubscriptionBannerBinding;
import ru.sytetor.android.payments.PaymentsTestSupport;

/**
 * On the main screen the app loads the user's subscription state (GET
 * subscription_availability, user_subscription): a user with a subscription sees its bubble with
 * the plan and the rents left.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionStateTest extends PaymentsTestSupport {

    @After
    public void noPlans() {
        backend.subs.removePlans();
    }

    @Test
    public void theBubbleShowsTheUsersPlanAndTheRentsLeft() {
        String plan = backend.subs.addPlan("Месяц", 10, 299, "#FF5722", "#3F51B5");
        backend.subs.subscribe("+79990006501", plan, 3, "2026-12-01", "2027-01-01", true);
        startSignedIn("+79990006501");

        SmallSubscriptionBannerBinding bubble = activity.getBinding().appBarDrawerMain.smallSubscriptionBanner;
        waitFor("the bubble", () -> bubble.getRoot().getVisibility() == View.VISIBLE
                && "3/10".equals(bubble.secondTextView.getText().toString()));
        assertEquals("Месяц", bubble.textView.getText().toString());
    }

    /** With the plan's rents used up, the main screen says from which day new ones come (the next payment). */
    @Test
    public void usedUpRentsShowTheRunOutAlertWithTheNextPaymentDay() {
        String plan = backend.subs.addPlan("Месяц", 10, 299, "#FF5722", "#3F51B5");
        backend.subs.subscribe("+79990006502", plan, 0, "2026-12-15T12:00:00.000+0000", "2027-01-15T12:00:00.000+0000", true);
        ShadowDialog.reset();
        startSignedIn("+79990006502");

        Dialog[] alert = new Dialog[1];
        waitFor("the run-out alert", () -> (alert[0] = ShadowDialog.getLatestDialog()) != null);
        TextView message = alert[0].findViewById(android.R.id.message);
        assertEquals("Аренды по подписке закончились. Новые будут доступны с 15.01", message.getText().toString());
        alert[0].dismiss();
    }
}
