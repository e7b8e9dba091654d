package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.mapkit.map.CameraPosition;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sytetor.backend.Stations;
import unnamed.ClusterUiEntity;

/**
 * The map shows the stations of the area it looks at as clusters from the clustering
 * socket; a tap on a cluster zooms the map in to where the cluster splits.
 */
@RunWith(RobolectricTestRunner.class)
public class MapClustersTest extends MapTest {

    @Test
    public void stationsShowAsClustersAndACLusterTapZoomsIn() throws Exception {
        backend.stations.add(55.7560, 37.6230, "Red Square 1", "POWERBANK", 3, 2);
        backend.stations.add(55.7566, 37.6245, "Red Square 2", "POWERBANK", 0, 5);
        backend.stations.add(55.7552, 37.6252, "Red Square 3", "MULTIBANK", 4, 1);
        Stations.Station alone = backend.stations.add(55.785, 37.69, "Prospekt Mira 9", "POWERBANK", 2, 2);
        start();

        pan(55.7558, 37.6173, 11f);
        await(() -> clusters().size() == 2);

        List<ClusterUiEntity> clusters = clusters();
        assertEquals(2, clusters.size());
        ClusterUiEntity cluster = clusters.stream().filter(c -> c.getLevel() != 3).findFirst().get();
        ClusterUiEntity location = clusters.stream().filter(c -> c.getLevel() == 3).findFirst().get();
        assertEquals(alone.id, location.getLocations().get(0).getId());
        assertTrue(backend.requests.contains("GET /gw/locus/ws"));

        // the user centres the cluster and taps it: the map zooms in to where its stations part
        pan(cluster.getCoordinates().getLatitude(), cluster.getCoordinates().getLongitude(), 11f);
        tapCentre();
        await(() -> mapView().getMap().getCameraPosition().getZoom() > 11f);
        CameraPosition camera = mapView().getMap().getCameraPosition();
        assertEquals(15f, camera.getZoom(), 0f);
        assertEquals(cluster.getCoordinates().getLatitude(), camera.getTarget().getLatitude(), 1e-9);
    }
}
