/*
 * Drives the app as the guest of the class comment (started with null) from the drawer's support
 * item to the support bottom sheet. It waits for the contacts that the sheet fetches from the test
 * backend, then filters them through the sheet's text input. Last it taps a phone row and checks
 * that a dial intent for that number is started. findRow picks the tapped row out of the list's
 * laid-out children.
 */
package ru.sytetor.android.presentation.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.profile.AppDriver;

/** Support contacts from the drawer's Поддержка, for a guest; search by city; the call intent. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest extends BackendTest {

    @Test
    public void guestOpensSupportFromTheDrawerSearchesAndCalls() {
        DrawerMainActivity activity = AppDriver.start(null);
        AppDriver.openMenuItem(activity, R.string.menu_support);

        // The sheet is looked up by a tag equal to its class name; if no fragment holds that tag
        // this gives null and the next line throws.
        SupportBottomDialogFragment sheet = (SupportBottomDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SupportBottomDialogFragment.class.getName());
        RecyclerView list = sheet.getBinding().recyclerView;
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("+7 800 000-00-00"));
        assertTrue(AppDriver.texts(list).contains("Москва"));
        assertTrue(backend.requests.contains("GET /support/numbers"));

        // a city that has no contacts: the list shows nothing
        sheet.getBinding().inputText.setText("Казань");
        // Each filter check waits rather than asserting at once, so the list has time to update
        // after the text change.
        AppDriver.waitUntil(() -> AppDriver.texts(list).isEmpty());
        // part of a city's name, in other letters' case, finds it again
        sheet.getBinding().inputText.setText("моск");
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("+7 800 000-00-00"));

        // The row is found again after refiltering, because the earlier row views may have been
        // replaced.
        View phone = findRow(list, "+7 800 000-00-00");
        phone.performClick();
        // Runs the main looper's pending tasks so the click's work, including starting the
        // activity, is done before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent dial = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+7 800 000-00-00", dial.getData().toString());
    }

    /**
     * Only rows the RecyclerView has laid out as children are searched, so a row scrolled out of
     * view is not found and gives an AssertionError.
     */
    private static View findRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows without a phone_text view are skipped before the text is compared.
            if (row.findViewById(R.id.phone_text) != null
                    && text.contentEquals(((android.widget.TextView) row.findViewById(R.id.phone_text)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
