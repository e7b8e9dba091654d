/*
 * Drives a station deep link through DeepLinkActivity into DrawerMainActivity against the test
 * backend, then checks which location request was made under the signed-in user's token and
 * whether the error dialog shows. signIn must store the backend's token in the "auth" preferences
 * before openLink builds the activities, so that the app's requests are recorded under that token.
 * requests and errorDialog then read that recorded traffic and the fragment manager while await
 * lets the app run.
 */
package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import ru.sytetor.android.presentation.deeplink.DeepLinkActivity;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.backend.Stations;
import unnamed.ConfirmDialogFragment;

/**
 * A station link (vendingMap?id) opens the app on the map, which asks the server for that
 * location; a link to a station the server does not know ends in an error message.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedStationTest extends MapTest {

    @Test
    public void aStationLinkLoadsTheStation() throws Exception {
        // The station is added to the backend first, so the id carried by the link is one the
        // server knows.
        Stations.Station station = backend.stations.add(56.8389, 60.6057, "Lenina 1", "POWERBANK", 2, 2);
        String token = signIn("+79990003344");
        openLink(station.id);

        // await gives up silently after its rounds, so the assertion below is what fails the test
        // if the request never came.
        await(() -> requests(token).contains("GET /locations/" + station.id));
        assertTrue(requests(token).contains("GET /locations/" + station.id));
        assertNull("no error is shown", errorDialog());
    }

    @Test
    public void aLinkToAnUnknownStationShowsAnError() throws Exception {
        String token = signIn("+79990003355");
        // No station is added in this test, so the link points at an id the backend was not given
        // here.
        openLink(99999);

        // This test waits on the dialog rather than the request, since the error can only follow
        // the server's answer to that request.
        await(() -> errorDialog() != null);
        assertTrue(requests(token).contains("GET /locations/99999"));
        assertNotNull("an error is shown", errorDialog());
    }

    private String signIn(String phone) {
        String token = backend.addUser(phone);
        // commit writes synchronously, so the token is in place before either activity is built
        // and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();
        return token;
    }

    /** Android opens the link with DeepLinkActivity, which starts the main screen with it. */
    private void openLink(int id) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ru.sytetor://vendingMap?id=" + id));
        // Only create is run, because this activity's part is to start the next one, and
        // Robolectric records that start instead of launching it.
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).create().get();
        Intent main = Shadows.shadowOf(deepLink).getNextStartedActivity();
        // setup takes the main activity through create, start and resume with the forwarded
        // intent, and replaces the activity that the base class's helpers read.
        activity = Robolectric.buildActivity(DrawerMainActivity.class, main).setup().get();
    }

    private List<String> requests(String token) {
        // A token with no recorded requests yields an empty list, so contains returns false
        // instead of throwing.
        return backend.signedRequests.getOrDefault(token, List.of());
    }

    private Fragment errorDialog() {
        // The dialog is found by a tag equal to ConfirmDialogFragment's simple class name; null
        // means none is shown.
        return activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getSimpleName());
    }
}
