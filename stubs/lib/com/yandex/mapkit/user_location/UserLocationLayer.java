// Stand-in for Yandex MapKit's com.yandex.mapkit.user_location.UserLocationLayer (not served here).
// Renderer: plain stand-in that keeps its settings and listener. MapKit's own location source is
// not here, so no user location object appears and the listener is never called.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.MapWindow;

public class UserLocationLayer {
    private final MapWindow mapWindow;
    private boolean visible;
    private boolean headingModeActive;
    private UserLocationObjectListener objectListener;

    /** Made by the stand-in MapKit.createUserLocationLayer. */
    public UserLocationLayer(MapWindow mapWindow) {
        this.mapWindow = mapWindow;
    }

    public void setVisible(boolean on) {
        visible = on;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setHeadingModeActive(boolean active) {
        headingModeActive = active;
    }

    public boolean isHeadingModeActive() {
        return headingModeActive;
    }

    public void setObjectListener(UserLocationObjectListener listener) {
        objectListener = listener;
    }
}
