/*
 * Runs a signed-out start of the main activity with guest_banner_enabled forced on in the Remote
 * Config defaults, picks a country on the sheet tagged SHEET, and checks where that leads. A
 * served country leads to the phone sign-in; another country raises the block banner over the map.
 * Either way, the zone is stored in the payment_zone preferences. The class extends BackendTest
 * rather than MapTest, so it builds its own activity and keeps it in the field that shown() reads.
 */
package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.country.CountryList;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.registration.calling.PhoneRegistrationFragment;

/**
 * With the remote guest banner on, a guest on the map is first asked for the country; the
 * choice stays on the phone. A country the app serves leads on to signing in; another one blocks
 * the map with the banner.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestCountryTest extends BackendTest {
    /**
     * Fragment tag of the country sheet, used both to wait for the sheet and to check that it is
     * gone.
     */
    private static final String SHEET = "GuestCountrySelectDialogFragment";

    private DrawerMainActivity activity;

    /** The app sets its own defaults as it starts (the flag off): ours are set after those have landed. */
    @Before
    public void guestBannerOn() throws InterruptedException {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Up to 10 tries, each one 500 ms after the last (about 5 s in all), until the flag reads
        // true.
        int attempts = 0;
        do {
            Thread.sleep(500);
            Task<Void> set = config.setDefaultsAsync(Map.of("guest_banner_enabled", true));
            // Each set must finish before the flag is read.
            CountryList.waitFor(set::isComplete);
        } while (++attempts < 10 && !config.getBoolean("guest_banner_enabled"));
        // Fails here if the app's own defaults kept winning through every try.
        assertTrue(config.getBoolean("guest_banner_enabled"));
    }

    @Test
    public void aGuestsCountryIsKeptAndSigningInFollows() throws Exception {
        // The backend's request list is shared, so its size at this point marks where this test's
        // requests begin.
        int requests = backend.requests.size();
        activity = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        CountryList.choose(CountryList.await(activity.getSupportFragmentManager(), SHEET), "Россия");

        CountryList.waitFor(() -> shown() instanceof PhoneRegistrationFragment);
        assertEquals("RUS_SBER", zoneKept());
        // No POST /users/payment_zone among this test's requests means the chosen zone stays on
        // the phone.
        assertFalse(backend.requests.subList(requests, backend.requests.size()).contains("POST /users/payment_zone"));
        // The sheet is dismissed once a country is chosen.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SHEET));
    }

    @Test
    public void aChoiceMadeAfterTheScreenIsRecreatedStillLeadsOn() throws Exception {
        ActivityController<DrawerMainActivity> controller = Robolectric.buildActivity(DrawerMainActivity.class).setup();
        CountryList.await(controller.get().getSupportFragmentManager(), SHEET);
        // recreate() tears down and rebuilds the activity; the sheet is awaited again on the new
        // activity's manager, and a choice made there must still lead to sign-in.
        activity = controller.recreate().get();
        CountryList.choose(CountryList.await(activity.getSupportFragmentManager(), SHEET), "Россия");

        CountryList.waitFor(() -> shown() instanceof PhoneRegistrationFragment);
    }

    @Test
    public void aCountryTheAppDoesNotServeBlocksTheMap() throws Exception {
        activity = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        CountryList.choose(CountryList.await(activity.getSupportFragmentManager(), SHEET), "Узбекистан");

        // The view is fetched once and then polled, because the banner's visibility changes only
        // after the choice.
        View banner = activity.findViewById(R.id.block_banner);
        CountryList.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("UZB", zoneKept());
        // The map stays in the container beneath the banner.
        assertTrue(shown() instanceof unnamed.MapFragment);
    }

    private static String zoneKept() {
        // Null when no country has been chosen.
        return RuntimeEnvironment.getApplication().getSharedPreferences("payment_zone", Context.MODE_PRIVATE)
                .getString("selected_payment_zone", null);
    }

    private Fragment shown() {
        // The fragment in R.id.container is the screen the user sees.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
