/*
 * Starts the app in Robolectric with native graphics and checks its first screen. First a
 * messenger package is installed and three stations are added to the shared backend, then
 * DrawerMainActivity is set up. The test moves the map camera over the stations and polls until
 * three placemarks exist, then saves a PNG of the window. Next it opens the drawer and checks the
 * guest menu's item count and first label. The placemarks helper walks the map's object tree, and
 * save renders the decor view to a file. BackendTest removes the stations after the test.
 */
package ru.sytetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectVisitor;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mapkit.mapview.MapView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.presentation.main.DrawerMainActivity;
import unnamed.MapFragment;

/**
 * Starts the app as Android does (SytetorApp, then the launcher activity) and checks the main
 * screen: the map with the stations where the user moves it, and the drawer with the guest menu.
 * It is also the README's start command: it
 * saves the screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends BackendTest {

    @Test
    public void startShowsTheMapAndTheGuestMenu() throws Exception {
        // With a messenger on the phone the guest is offered the sign-in choice over the map.
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(telegram);

        // Stations in the city the user moves the map to: the screen shows them as placemarks.
        backend.stations.add(55.7963, 49.1088, "Baumana 1", "POWERBANK", 3, 2);
        backend.stations.add(55.7879, 49.1233, "Kremlyovskaya 2", "MULTIBANK", 1, 4);
        backend.stations.add(55.8304, 49.0661, "Kazan Arena", "POWERBANK", 0, 6);

        // setup() runs the activity through create, start and resume, and the looper is then idled
        // for 5 s so posted startup work runs before the fragment is looked up.
        DrawerMainActivity activity = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("the map screen is shown, not " + shown, shown instanceof MapFragment);
        // The MapView is assumed to be the first child of the fragment's root view; another view
        // at index 0 would make this cast throw.
        MapView map = (MapView) ((ViewGroup) shown.getView()).getChildAt(0);
        // The camera is centred between the three seeded stations at zoom 12, so the map requests
        // and shows the stations around that point.
        map.getMap().move(new CameraPosition(new Point(55.805, 49.10), 12f, 0f, 0f), null, null);
        // Each round sleeps 100 ms for background threads and then gives the main looper 500 ms.
        // It stops once three placemarks appear and gives up after 50 rounds (about 5 s of real
        // time and 25 s of looper time), leaving the next assertEquals to report the count.
        for (int i = 0; i < 50 && placemarks(map) < 3; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertEquals("the stations are on the map", 3, placemarks(map));
        // FileOutputStream does not create folders, so the target directory must already exist or
        // this throws FileNotFoundException.
        save(activity, "target/start-screen.png");

        DrawerLayout drawer = activity.getBinding().drawerLayout;
        // false opens the drawer without animation, so one idle is enough for isDrawerOpen to
        // return true.
        drawer.openDrawer(GravityCompat.START, false);
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView menu = activity.getBinding().recyclerView;
        // The signed-out menu has exactly five entries.
        assertEquals(5, menu.getAdapter().getItemCount());
        // findViewByPosition returns null when row 0 is not laid out, which would end the next
        // line with a NullPointerException.
        View firstItem = menu.getLayoutManager().findViewByPosition(0);
        assertEquals(activity.getString(R.string.enter), ((android.widget.TextView) firstItem.findViewById(R.id.menuText1)).getText().toString());
        save(activity, "target/start-drawer.png");
    }

    private static int placemarks(MapView map) {
        List<PlacemarkMapObject> placemarks = new ArrayList<>();
        // traverse calls back for every map object and lets each collection decide whether its
        // children are visited.
        map.getMap().getMapObjects().traverse(new MapObjectVisitor() {
            @Override
            public void onPlacemarkVisited(PlacemarkMapObject placemark) {
                placemarks.add(placemark);
            }

            @Override
            public void onPolylineVisited(PolylineMapObject polyline) {
            }

            @Override
            public void onPolygonVisited(PolygonMapObject polygon) {
            }

            @Override
            public void onCircleVisited(CircleMapObject circle) {
            }

            @Override
            public boolean onCollectionVisitStart(MapObjectCollection collection) {
                // true descends into nested plain collections, so placemarks added to a child
                // collection are counted too.
                return true;
            }

            @Override
            public void onCollectionVisitEnd(MapObjectCollection collection) {
            }

            @Override
            public boolean onClusterizedCollectionVisitStart(ClusterizedPlacemarkCollection collection) {
                // false skips clusterized collections entirely, so placemarks inside one are not
                // counted.
                return false;
            }

            @Override
            public void onClusterizedCollectionVisitEnd(ClusterizedPlacemarkCollection collection) {
            }
        });
        // With the three stations shown as separate placemarks this returns 3.
        return placemarks.size();
    }

    private static void save(DrawerMainActivity activity, String path) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, and a width or height of 0 makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress throws. PNG is lossless, so the
        // quality value of 100 has no effect.
        try (FileOutputStream stream = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
