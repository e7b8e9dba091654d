package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectVisitor;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import ru.sytetor.android.BackendTest;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.backend.Stations;
import unnamed.ClusterUiEntity;
import unnamed.LocationDialogFragment;

/** The map screen's tests: the app started as Android does, and the map as a user handles it. */
abstract class MapTest extends BackendTest {
    protected DrawerMainActivity activity;
    /** The started activity's controller: the user leaves the app and comes back (pause, resume). */
    protected ActivityController<DrawerMainActivity> controller;

    /** Starts the app for a guest, who is offered the sign-in choice (a messenger is on the phone). */
    protected DrawerMainActivity start() {
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(telegram);
        controller = Robolectric.buildActivity(DrawerMainActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    protected MapView mapView() {
        return find(activity.getWindow().getDecorView());
    }

    /** The user moves the map to this point and zoom. */
    protected void pan(double latitude, double longitude, float zoom) {
        mapView().getMap().move(new CameraPosition(new Point(latitude, longitude), zoom, 0f, 0f),
                new Animation(Animation.Type.SMOOTH, 0f), null);
    }

    /** The user taps the map at the middle of its view. */
    protected void tapCentre() {
        MapView map = mapView();
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The clusters drawn on the map, from its placemarks. */
    protected List<ClusterUiEntity> clusters() {
        List<ClusterUiEntity> clusters = new ArrayList<>();
        mapView().getMap().getMapObjects().traverse(new MapObjectVisitor() {
            @Override
            public void onPlacemarkVisited(PlacemarkMapObject placemark) {
                if (placemark.getUserData() instanceof ClusterUiEntity) {
                    clusters.add((ClusterUiEntity) placemark.getUserData());
                }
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
                return true;
            }

            @Override
            public void onCollectionVisitEnd(MapObjectCollection collection) {
            }

            @Override
            public boolean onClusterizedCollectionVisitStart(ClusterizedPlacemarkCollection collection) {
                return false;
            }

            @Override
            public void onClusterizedCollectionVisitEnd(ClusterizedPlacemarkCollection collection) {
            }
        });
        return clusters;
    }

    /** The user moves the map to the station and taps its pin. */
    protected void tapPinOf(Stations.Station station) throws InterruptedException {
        pan(station.latitude, station.longitude, 15f);
        await(() -> clusters().stream().anyMatch(cluster -> cluster.getLevel() == 3));
        ClusterUiEntity pin = clusters().stream().filter(cluster -> cluster.getLevel() == 3).findFirst().get();
        assertEquals(station.id, pin.getLocations().get(0).getId());
        pan(pin.getCoordinates().getLatitude(), pin.getCoordinates().getLongitude(), 15f);
        tapCentre();
    }

    protected LocationDialogFragment oneMachineCard() {
        LocationDialogFragment card = find(activity.getSupportFragmentManager(), LocationDialogFragment.class);
        return card != null && card.getView() != null ? card : null;
    }

    /** Lets the app's threads and the main looper run until the condition holds (at most 10 s). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits until the app knows of the user's card that the server holds (it loads the cards at the start). */
    protected static void awaitTheCard() throws InterruptedException {
        await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("lease", android.content.Context.MODE_PRIVATE)
                .getBoolean("CARD", false));
    }

    /** The texts that a view and the views in it show. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first fragment of that type, the fragments in fragments included. */
    protected static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static MapView find(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
