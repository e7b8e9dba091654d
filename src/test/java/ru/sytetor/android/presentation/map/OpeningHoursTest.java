package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.databinding.DialogLocationBinding;
import ru.sytetor.android.presentation.map.timetable.WorkingTimeModalBottomSheet;
import ru.sytetor.backend.Stations;
import unnamed.MapFragment;

/**
 * The hours row of a station's card tells the map the station's week (WorkingTimeBus,
 * which the map's presenter follows), and the schedule sheet opens over the map; a second tap while
 * it is open opens no second sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningHoursTest extends MapTest {

    @Test
    public void theCardsHoursOpenTheScheduleSheetOnce() throws Exception {
        Stations.Station station = backend.stations.add(54.7388, 55.9721, "Oktyabrya 7", "POWERBANK", 1, 1)
                .hours("07:45", "22:30");
        start();
        MapFragment map = mapFragment();
        tapPinOf(station);
        await(() -> oneMachineCard() != null && texts(oneMachineCard().requireView()).contains("Oktyabrya 7"));

        DialogLocationBinding card = DialogLocationBinding.bind(oneMachineCard().requireView());
        card.layoutRowFirst.performClick();
        await(() -> sheets(map).size() == 1 && texts(sheets(map).get(0).requireView()).contains("Воскресенье"));
        // each day of the week reads "start – end", whether open now or not
        assertEquals(7, java.util.Collections.frequency(texts(sheets(map).get(0).requireView()), "07:45 – 22:30"));
        card.layoutRowFirst.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("one sheet", 1, sheets(map).size());
    }

    private MapFragment mapFragment() {
        return (MapFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MapFragment).findFirst().get();
    }

    private static List<Fragment> sheets(MapFragment map) {
        List<Fragment> sheets = new ArrayList<>();
        for (Fragment fragment : map.getChildFragmentManager().getFragments()) {
            if (fragment instanceof WorkingTimeModalBottomSheet && fragment.getView() != null) {
                sheets.add(fragment);
            }
        }
        return sheets;
    }
}
