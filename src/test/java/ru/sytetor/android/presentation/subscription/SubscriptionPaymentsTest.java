/*
 * Signs a user in, opens the rent history from the drawer, and calls its presenter's
 * loadSubscriptionHistory to reach the subscription payments. With a subscription added, the
 * history lists one payment, whose texts and receipt intent are checked. With none, the empty
 * screen shows, and the test waits for the map after its button is pressed. The @After hook
 * removes the plans.
 */
package ru.sytetor.android.presentation.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.profile.AppDriver;
import ru.sytetor.android.presentation.profile.history.PurchaseHistoryFragment;
import ru.sytetor.android.presentation.subscription.inapp.history.HistorySubscriptionFragment;
import ru.sytetor.android.presentation.subscription.inapp.history.empty.EmptyHistorySubscriptionFragment;

import unnamed.MapFragment;

/**
 * The subscription's payments (GET subscription_transactions), opened from the rent history
 * (its presenter's subscription history, which the rent history screen gives no link to): each payment with its plan, price, period and receipt; no payments: the empty screen, whose
 * button takes a power bank (the station number screen).
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPaymentsTest extends BackendTest {

    /**
     * Removes the plans after each test so the next one starts with none.
     */
    @After
    public void noPlans() {
        backend.subs.removePlans();
    }

    @Test
    public void thePaymentsShowThePlanPricePeriodAndOpenTheReceipt() {
        String plan = backend.subs.addPlan("Месяц", 10, 299, "#FF5722", "#3F51B5");
        // The subscription added here is what the backend returns as the one payment listed below,
        // with its plan, price and period.
        backend.subs.subscribe("+79990006301", plan, 3, "2026-12-01", "2027-01-01", true);
        DrawerMainActivity activity = openSubscriptionHistory("+79990006301");

        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof HistorySubscriptionFragment);
        RecyclerView list = ((HistorySubscriptionFragment) AppDriver.shown(activity)).getBinding().recyclerView;
        // The adapter count and the child count are awaited apart, because the row is laid out
        // only after the adapter holds the item.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        AppDriver.waitUntil(() -> list.getChildCount() == 1);
        assertEquals(1, list.getChildCount());
        // texts joins the row's texts with newlines: price with ₽, plan title, period, payment
        // date, the word card, then the receipt label Чек.
        assertEquals("299 ₽\nМесяц\n01.12.2026 – 01.01.2027\n01.12.2026\ncard\nЧек\n", AppDriver.texts(list));

        View receipt = list.getChildAt(0).findViewById(R.id.status);
        assertEquals(View.VISIBLE, receipt.getVisibility());
        // Clearing the queue of started activities first ensures the intent read after the click
        // is the receipt's.
        shadowOf(activity).clearNextStartedActivities();
        receipt.performClick();
        // The click is expected to start an ACTION_VIEW intent carrying the receipt address the
        // backend gave for the payment.
        AppDriver.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://check.example/pay-1", opened.getDataString());
    }

    @Test
    public void noPaymentsShowTheEmptyHistory() {
        DrawerMainActivity activity = openSubscriptionHistory("+79990006302");

        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof EmptyHistorySubscriptionFragment
                && AppDriver.shown(activity).getView() != null);
        // The empty screen must follow a real GET /subscription_transactions, not a skipped
        // request.
        assertTrue(backend.requests.contains("GET /subscription_transactions"));

        ((EmptyHistorySubscriptionFragment) AppDriver.shown(activity)).getBinding().buttonAction.performClick();
        // The test waits for the map as the screen reached after the empty screen's button.
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof MapFragment);
    }

    /** The rent history from the drawer, then its subscription history. */
    private DrawerMainActivity openSubscriptionHistory(String phone) {
        DrawerMainActivity activity = AppDriver.startSignedIn(backend, phone);
        // past_bolts is the drawer item's label for the rent history.
        AppDriver.openMenuItem(activity, R.string.past_bolts);
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof PurchaseHistoryFragment);
        ((PurchaseHistoryFragment) AppDriver.shown(activity)).getPresenter().loadSubscriptionHistory();
        return activity;
    }
}
