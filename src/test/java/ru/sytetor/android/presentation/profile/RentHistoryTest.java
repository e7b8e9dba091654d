/*
 * Fills the backend with rents for one user and checks the history screen: newest day first, the
 * next page on scrolling to the end, and the empty case.
 */
package ru.sytetor.android.presentation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.profile.history.PurchaseHistoryFragment;

/** The rent history from the drawer, a page at a time, grouped by day; an empty history. */
@RunWith(RobolectricTestRunner.class)
public class RentHistoryTest extends BackendTest {

    @Test
    public void historyShowsTheRentsByDayAndLoadsTheNextPageAtTheEnd() {
        String token = backend.addUser("79990007788");
        for (int i = 1; i <= 25; i++) {
            // Rent i falls on day i of the month and costs 100 + i, so each of the 25 rents has a
            // day of its own and rent 25 costs 125.
            backend.profile.addOrder(token, String.format("2026-11-%02dT10:00:00.000+0300", i), 100 + i, "RUB");
        }
        DrawerMainActivity activity = AppDriver.start(token);
        AppDriver.openMenuItem(activity, R.string.past_bolts);

        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof PurchaseHistoryFragment);
        RecyclerView list = ((PurchaseHistoryFragment) AppDriver.shown(activity)).getBinding().historyList;
        // With one day per rent, each rent gives a day header plus a row, so 40 items is 20 rents
        // from the first request.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 40);
        String texts = AppDriver.texts(list);
        // Newest first: the 25th's header, then its amount 125.
        assertTrue(texts, texts.startsWith("25.11.2026\n125"));
        assertEquals(1, backend.requests.stream().filter("GET /orders"::equals).count());

        list.scrollToPosition(39);
        // Scrolling past the last item asks for the next page; 50 items means all 25 rents after a
        // second GET /orders.
        list.scrollBy(0, 10000);
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 50);
        assertEquals(2, backend.requests.stream().filter("GET /orders"::equals).count());
    }

    @Test
    public void anEmptyHistoryShowsTheEmptyState() {
        DrawerMainActivity activity = AppDriver.startSignedIn(backend, "79990007799");
        AppDriver.openMenuItem(activity, R.string.past_bolts);

        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof PurchaseHistoryFragment);
        PurchaseHistoryFragment history = (PurchaseHistoryFragment) AppDriver.shown(activity);
        // The header turning visible marks the end of loading; only then does an empty list mean
        // an empty history.
        AppDriver.waitUntil(() -> history.getBinding().headerLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, history.getBinding().historyList.getAdapter().getItemCount());
    }
}
