// Stand-in for Yandex MapKit's com.yandex.mapkit.map.MapObject (not served here). Renderer: plain
// stand-in that keeps the object's state (user data, z-index, visibility, tap listeners).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapObject {
    private final MapObjectCollection parent;
    private final List<MapObjectTapListener> tapListeners = new CopyOnWriteArrayList<>();
    private Object userData;
    private float zIndex;
    private boolean visible = true;

    MapObject(MapObjectCollection parent) {
        this.parent = parent;
    }

    public MapObjectCollection getParent() {
        return parent;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void addTapListener(MapObjectTapListener listener) {
        if (!tapListeners.contains(listener)) {
            tapListeners.add(listener);
        }
    }

    public void removeTapListener(MapObjectTapListener listener) {
        tapListeners.remove(listener);
    }

    /** Offers a tap on {@code tapped} to this object's listeners; true once one handles it. */
    boolean notifyTap(MapObject tapped, Point point) {
        for (MapObjectTapListener listener : tapListeners) {
            if (listener.onMapObjectTap(tapped, point)) {
                return true;
            }
        }
        return false;
    }
}
