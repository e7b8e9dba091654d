/*
 * Robolectric tests of the map's station card, each run against the fake backend that MapTest
 * holds. Each test seeds stations, starts the app and taps a pin. It then waits until the card's
 * views hold the expected text and reads them. card() and find(FragmentManager) search the whole
 * fragment tree for the several-machine card. counts reads a row's two figures, using the top
 * row's own view ids for the first row.
 */
package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.DialogLocationBinding;
import ru.sytetor.backend.Stations;
import unnamed.ImageFragment;
import unnamed.ImageViewerFragment;
import unnamed.LocationDialogFragment;
import unnamed.MultipleLocationDialogFragment;

/**
 * A tap on a station's pin asks the server for the vending machines at that location
 * (GET api/v2/vendings) and, where there are several, opens the station card with one row a
 * machine: its name, address and what it holds to take and to return; where there is one, the
 * card of that machine, whose route asks the user for a maps app and whose photo opens the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class StationCardTest extends MapTest {

    @Test
    public void aPinTapOpensTheCardOfTheLocationsMachines() throws Exception {
        // The station's own figures (3 to take, 0 to return) give the first machine, and machine()
        // adds a second one with 0 and 4.
        Stations.Station station = backend.stations.add(55.0302, 82.9204, "Krasny Prospekt 1", "POWERBANK", 3, 0)
                .machine("Mall, 2nd floor", 0, 4);
        station.description = "Mall entrance";
        start();

        tapPinOf(station);
        // The card can exist before its adapter has bound any rows, so the wait also needs the
        // second machine's name to be on screen.
        await(() -> card() != null && texts(card().requireView()).contains("Mall, 2nd floor"));

        assertTrue(backend.requests.contains("GET /api/v2/vendings"));
        RecyclerView rows = card().requireView().findViewById(R.id.recyclerView);
        // Two machines plus one closing row: 2 + 1 = 3 adapter items.
        assertEquals("two machines and the closing row", 3, rows.getAdapter().getItemCount());
        List<String> texts = texts(card().requireView());
        assertTrue(texts.toString(), texts.contains("Mall entrance"));
        assertTrue(texts.contains("Krasny Prospekt 1"));
        assertEquals("the first machine's slots: 3 to take, none to return", List.of("3", "0"), counts(rows, 0));
        assertEquals(List.of("0", "4"), counts(rows, 1));
        // The first row has 0 to return, so its return warning shows; it has 3 to take, so the
        // take warning stays hidden.
        assertEquals("the warning beside the empty count", View.VISIBLE,
                rows.getChildAt(0).findViewById(R.id.imgWarningPut).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.imgWarningTake).getVisibility());
    }

    @Test
    public void aStationTheServerNoLongerKnowsOpensNoCard() throws Exception {
        Stations.Station station = backend.stations.add(53.1959, 50.1002, "Kuibysheva 1", "POWERBANK", 1, 1)
                .machine("Hall", 1, 1);
        start();
        pan(station.latitude, station.longitude, 15f);
        await(() -> !clusters().isEmpty());
        // The pin is already drawn when the station leaves the backend, so the tap still sends the
        // request but finds nothing there.
        backend.stations.remove(station);

        tapPinOf(station);
        await(() -> backend.requests.contains("GET /api/v2/vendings"));
        // Polls up to 20 times with 100 ms sleeps and stops early if a card appears. The null
        // check below then runs after the app has had time to open one.
        for (int i = 0; i < 20 && card() == null; i++) {
            await(() -> true);
            Thread.sleep(100);
        }

        assertTrue(backend.requests.contains("GET /api/v2/vendings"));
        assertNull("no card opens", card());
    }

    @Test
    public void aPinOfOneMachineOpensItsCardAndTheRouteAsksForAMapsApp() throws Exception {
        // No machine() call is made, so the location has one machine and the single-machine card
        // opens instead of the list.
        Stations.Station station = backend.stations.add(56.8389, 60.6057, "Lenina 5", "POWERBANK", 2, 5);
        station.photos.add(backend.baseUrl() + "photos/lenina5.png");
        start();

        tapPinOf(station);
        await(() -> oneMachineCard() != null && texts(oneMachineCard().requireView()).contains("Lenina 5"));

        DialogLocationBinding card = DialogLocationBinding.bind(oneMachineCard().requireView());
        assertEquals("Lenina 5", card.tvSecond.getText().toString());
        assertEquals("to take", "2", card.tvSeven.getText().toString());
        // tvSeven holds the take figure (2) and tvSix the return figure (5), matching the order
        // given to add().
        assertEquals("to return", "5", card.tvSix.getText().toString());
        card.layoutRowSecond.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent route = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The station's coordinates appear twice in the geo URI, once as the location and once as
        // the query.
        assertEquals("geo:56.8389,60.6057?q=56.8389,60.6057", route.getDataString());
        // The chooser carries an IntentSender, through which the picked app's component is
        // reported back.
        assertNotNull("the chosen app is told back", chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER));
        // A tap on the station's photo opens the photo viewer.
        await(() -> find(oneMachineCard().getChildFragmentManager(), ImageFragment.class) != null);
        // The photo is a child fragment of the card, so it is looked up in the card's child
        // manager rather than the activity's.
        find(oneMachineCard().getChildFragmentManager(), ImageFragment.class).requireView().performClick();
        await(() -> find(oneMachineCard().getChildFragmentManager(), ImageViewerFragment.class) != null);
        find(oneMachineCard().getChildFragmentManager(), ImageViewerFragment.class).dismiss();
        card.closeButton.performClick();
        // Closing the card removes it, so the wait ends once the lookup returns null.
        await(() -> oneMachineCard() == null);
    }


    private MultipleLocationDialogFragment card() {
        return find(activity.getSupportFragmentManager());
    }

    /**
     * Depth-first search returning the first several-machine card that has a view, so a card still
     * being created or already torn down is skipped. It only descends into added fragments,
     * because asking an unattached fragment for its child manager throws.
     */
    private static MultipleLocationDialogFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MultipleLocationDialogFragment && fragment.getView() != null) {
                return (MultipleLocationDialogFragment) fragment;
            }
            MultipleLocationDialogFragment found = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The counts to take and to return in a row of the card. */
    private static List<String> counts(RecyclerView rows, int position) {
        // getChildAt counts laid-out children, which equals the adapter position only while no row
        // has scrolled off. A row that is not laid out fails the assertion.
        View row = rows.getChildAt(position);
        assertNotNull(row);
        // Position 0 reads locationTopText7 and locationTopText6; any other position reads
        // locationText7 and locationText6. Text7 is the take figure and Text6 the return figure.
        boolean top = position == 0;
        return List.of(
                ((TextView) row.findViewById(top ? R.id.locationTopText7 : R.id.locationText7)).getText().toString(),
                ((TextView) row.findViewById(top ? R.id.locationTopText6 : R.id.locationText6)).getText().toString());
    }
}
