/*
 * Opens one rent from the history and checks its screen: places, date, finished title, amount and
 * payment row. A payment whose receipt is issued starts a view intent to the receipt's address on
 * the backend. One whose receipt is not issued starts nothing and reports an analytics event.
 * openTheRent carries the navigation both tests share.
 */
package ru.sytetor.android.presentation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import io.appmetrica.analytics.AppMetrica;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.databinding.FragmentOrderInfoBinding;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.profile.history.PurchaseHistoryFragment;
import ru.sytetor.android.presentation.profile.history.info.OrderInfoFragment;

/** One rent from the history, with its places and its payment, whose receipt opens by intent. */
@RunWith(RobolectricTestRunner.class)
public class RentInfoTest extends BackendTest {

    /**
     * The backend is shared across tests and one test turns receipts off, so they are turned back
     * on after each test.
     */
    @After
    public void issueReceipts() {
        backend.profile.receiptsIssued = true;
    }

    /** Opens the history from the drawer, taps its only rent, and waits for the rent's screen to show it. */
    private static OrderInfoFragment openTheRent(String token, String id) {
        DrawerMainActivity activity = AppDriver.start(token);
        AppDriver.openMenuItem(activity, R.string.past_bolts);
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof PurchaseHistoryFragment);
        RecyclerView history = ((PurchaseHistoryFragment) AppDriver.shown(activity)).getBinding().historyList;
        // Two children: the day header and the only rent, which is why the rent is child 1.
        AppDriver.waitUntil(() -> history.getChildCount() == 2);
        history.getChildAt(1).performClick();

        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof OrderInfoFragment);
        OrderInfoFragment rent = (OrderInfoFragment) AppDriver.shown(activity);
        // Waits until the screen shows this rent's id and its list has both rows, so callers read
        // loaded data.
        AppDriver.waitUntil(() -> rent.getBinding().textView4.getText().toString().endsWith(id)
                && rent.getBinding().recyclerView.getChildCount() == 2);
        return rent;
    }

    @Test
    public void aRentFromTheHistoryShowsItsPlacesAndOpensItsReceipt() {
        String token = backend.addUser("79990005301");
        // Start, end, place name, address, amount and currency; the returned id is what the screen
        // and the receipt address end with.
        String id = backend.profile.addOrder(token, "2026-11-20T10:00:00.000+0300", "2026-11-20T11:30:00.000+0300",
                "ТЦ Атриум", "Земляной Вал, 33", 150, "RUB");
        OrderInfoFragment rent = openTheRent(token, id);

        FragmentOrderInfoBinding binding = rent.getBinding();
        assertEquals("ТЦ Атриум", binding.textView7.getText().toString());
        assertEquals("Земляной Вал, 33", binding.textView6.getText().toString());
        // The start date appears as day.month.year.
        assertEquals("20.11.2026", binding.textView9.getText().toString());
        assertEquals(rent.getString(R.string.order_finish_title), binding.textView1.getText().toString());
        assertTrue(binding.textView18.getText().toString(), binding.textView18.getText().toString().startsWith("150"));
        assertTrue(backend.requests.contains("GET /orders/" + id));
        // No child fragments left means the loading screen was removed once the data arrived.
        assertTrue("the loading screen is gone", rent.getChildFragmentManager().getFragments().isEmpty());

        // Child 1 of the rent's list is the payment; clicking it starts the receipt activity.
        binding.recyclerView.getChildAt(1).performClick();
        Intent receipt = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, receipt.getAction());
        // For rent id 42 this would be the backend base URL followed by receipts/p42.
        assertEquals(backend.baseUrl() + "receipts/p" + id, receipt.getDataString());
    }

    @Test
    public void aPaymentWhoseReceiptIsNotIssuedYetOpensNothing() {
        backend.profile.receiptsIssued = false;
        String token = backend.addUser("79990005302");
        String id = backend.profile.addOrder(token, "2026-11-21T10:00:00.000+0300", 90, "RUB");
        OrderInfoFragment rent = openTheRent(token, id);

        // Intents started earlier would make the null check fail, so the queue is emptied before
        // the click.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rent.getBinding().recyclerView.getChildAt(1).performClick();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The last reported analytics event shows that the receipt was asked for, even though
        // nothing opened.
        assertEquals("check_request", AppMetrica.getReportedEvents().get(AppMetrica.getReportedEvents().size() - 1));
    }
}
