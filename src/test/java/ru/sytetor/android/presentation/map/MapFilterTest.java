package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.SwitchCompat;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.android.R;
import ru.sytetor.backend.Stations;
import unnamed.ClusterUiEntity;

/**
 * The take / return switch sets the map's filter, and the stations asked for follow it:
 * to return, stations with a free slot; to take, stations with a charged power bank.
 */
@RunWith(RobolectricTestRunner.class)
public class MapFilterTest extends MapTest {

    @Test
    public void theStationsShownFollowTheTakeOrReturnMode() throws Exception {
        Stations.Station full = backend.stations.add(59.9386, 30.3141, "Nevsky 1", "POWERBANK", 5, 0);
        Stations.Station empty = backend.stations.add(59.9311, 30.3609, "Nevsky 90", "POWERBANK", 0, 5);
        start();
        pan(59.935, 30.34, 12f);
        await(() -> clusters().size() == 2);
        assertEquals(2, clusters().size());

        SwitchCompat mode = activity.findViewById(R.id.switcher);
        mode.setChecked(true); // return
        await(() -> locationIds().equals(List.of(empty.id)));
        assertEquals(List.of(empty.id), locationIds());

        mode.setChecked(false); // take
        await(() -> locationIds().equals(List.of(full.id)));
        assertEquals(List.of(full.id), locationIds());
    }

    private List<Integer> locationIds() {
        return clusters().stream().map(cluster -> cluster.getLocations().get(0).getId()).collect(Collectors.toList());
    }
}
