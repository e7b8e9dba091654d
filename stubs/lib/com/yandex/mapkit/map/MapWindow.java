// Stand-in for Yandex MapKit's com.yandex.mapkit.map.MapWindow (not served here). Renderer: plain
// stand-in that maps screen pixels of its view to points with a spherical Web Mercator projection
// around the camera target (azimuth and tilt ignored), routes taps to placemarks or the map, and draws the placemarks as plain marks.
package com.yandex.mapkit.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.List;

public class MapWindow {
    private static final float TILE_SIZE_DP = 256f;
    private static final float TAP_RADIUS_DP = 24f;
    private static final float MARK_RADIUS_DP = 12f;

    private final View view;
    private final Map map;

    /** Made by the stand-in MapView for itself. */
    public MapWindow(View view) {
        this.view = view;
        this.map = new Map(this);
    }

    public Map getMap() {
        return map;
    }

    public int width() {
        return view.getWidth();
    }

    public int height() {
        return view.getHeight();
    }

    public VisibleRegion getFocusRegion() {
        return map.getVisibleRegion();
    }

    /**
     * Stand-in glue, called by the stand-in MapView on a tap at view pixel (x, y): the topmost
     * visible placemark within reach gets the tap (its listeners, then its collections'); when
     * none handles it, the map's input listeners get onMapTap.
     */
    public void dispatchTap(float x, float y) {
        Point point = screenToWorld(x, y);
        float reach = TAP_RADIUS_DP * density();
        List<PlacemarkMapObject> placemarks = new ArrayList<>();
        map.getMapObjects().collectVisiblePlacemarks(placemarks);
        PlacemarkMapObject hit = null;
        double hitDistance = 0;
        for (PlacemarkMapObject placemark : placemarks) {
            float[] screen = worldToScreen(placemark.getGeometry());
            double distance = Math.hypot(screen[0] - x, screen[1] - y);
            if (distance > reach) {
                continue;
            }
            if (hit == null || placemark.getZIndex() > hit.getZIndex()
                    || (placemark.getZIndex() == hit.getZIndex() && distance < hitDistance)) {
                hit = placemark;
                hitDistance = distance;
            }
        }
        if (hit != null) {
            for (MapObject target = hit; target != null; target = target.getParent()) {
                if (target.notifyTap(hit, point)) {
                    return;
                }
            }
        }
        map.notifyMapTap(point);
    }

    /**
     * Stand-in glue, called by the stand-in MapView as it draws: each visible placemark as a plain
     * solid mark (a red dot in a white ring) at its point.
     */
    public void drawPlacemarks(Canvas canvas) {
        List<PlacemarkMapObject> placemarks = new ArrayList<>();
        map.getMapObjects().collectVisiblePlacemarks(placemarks);
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setColor(0xFFFFFFFF);
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(0xFFD32F2F);
        float radius = MARK_RADIUS_DP * density();
        for (PlacemarkMapObject placemark : placemarks) {
            float[] screen = worldToScreen(placemark.getGeometry());
            canvas.drawCircle(screen[0], screen[1], radius, ring);
            canvas.drawCircle(screen[0], screen[1], radius * 0.75f, dot);
        }
    }

    Point screenToWorld(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.getZoom());
        double worldX = mercatorX(camera.getTarget(), size) + (x - width() / 2.0);
        double worldY = mercatorY(camera.getTarget(), size) + (y - height() / 2.0);
        worldY = Math.max(0, Math.min(size, worldY));
        double longitude = worldX / size * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / size))));
        return new Point(latitude, longitude);
    }

    float[] worldToScreen(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.getZoom());
        double x = mercatorX(point, size) - mercatorX(camera.getTarget(), size) + width() / 2.0;
        double y = mercatorY(point, size) - mercatorY(camera.getTarget(), size) + height() / 2.0;
        return new float[] {(float) x, (float) y};
    }

    private double worldSize(float zoom) {
        return TILE_SIZE_DP * density() * Math.pow(2, zoom);
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private static double mercatorX(Point point, double size) {
        return (point.getLongitude() + 180.0) / 360.0 * size;
    }

    private static double mercatorY(Point point, double size) {
        double sin = Math.sin(Math.toRadians(point.getLatitude()));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }
}
