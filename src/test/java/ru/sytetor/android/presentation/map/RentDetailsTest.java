/*
 * Starts the app signed in with one active order, waits for its rent card in the vpTab list,
 * presses the card's More view and checks the texts of the details sheet. The local find walks
 * nested child fragment managers to reach the sheet. The test waits for the sheet to resume and
 * then idles the looper before reading its texts, so that values it fills in after showing are on
 * screen.
 */
package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.R;
import unnamed.RentDetailedBottomSheetFragment;

/** The rent card's More opens the rent details sheet over the map. */
@RunWith(RobolectricTestRunner.class)
public class RentDetailsTest extends MapTest {

    @Test
    public void moreOnTheRentCardShowsTheRentDetails() throws Exception {
        String token = backend.addUser("+79990005601");
        int orderId = backend.activeOrders.addActiveOrder(token, "PB-5601", "POWERBANK");
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();
        start();
        RecyclerView rents = activity.findViewById(R.id.vpTab);
        View[] more = new View[1];
        // The one-slot array lets the lambda hand back the view it found; a card's children exist
        // only once the list has laid out a row.
        await(() -> rents.getChildCount() > 0 && (more[0] = rents.getChildAt(0).findViewById(R.id.itemRentMore)) != null);
        // the rent's date as the app shows a server date
        List<String> card = texts(rents.getChildAt(0));
        // After the fixed word at the start, the card's date must read as two digits, a dot, two
        // digits, a space and then hours and minutes.
        assertTrue(card.toString(), card.stream().anyMatch(text -> text.matches("до \\d\\d\\.\\d\\d \\d\\d:\\d\\d")));
        more[0].performClick();

        RentDetailedBottomSheetFragment[] sheet = new RentDetailedBottomSheetFragment[1];
        // The sheet counts as found only once its view exists, since the texts below are read from
        // that view.
        await(() -> (sheet[0] = find(activity.getSupportFragmentManager())) != null && sheet[0].getView() != null);
        assertNotNull(sheet[0]);
        // the timers it follows once shown carry the rent's limits too
        await(() -> sheet[0].isResumed());
        // After the sheet is resumed, a further second of main-looper time lets values set after
        // it starts reach its views before they are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> shown = texts(sheet[0].getView());
        // String.valueOf turns a missing value into "null", so no shown text may contain it.
        assertTrue(shown.toString(), shown.stream().noneMatch(text -> text.contains("null")));
        assertTrue(shown.toString(), shown.contains("PB-5601"));
        // The sheet must show the order id that the backend returned when the order was added.
        assertTrue(shown.toString(), shown.contains(String.valueOf(orderId)));
    }

    private static RentDetailedBottomSheetFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof RentDetailedBottomSheetFragment) {
                return (RentDetailedBottomSheetFragment) fragment;
            }
            // Only added fragments are searched inside; the search is depth-first and returns the
            // first match.
            RentDetailedBottomSheetFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
