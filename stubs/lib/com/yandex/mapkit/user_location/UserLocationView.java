// Stand-in for Yandex MapKit's com.yandex.mapkit.user_location.UserLocationView (not served here).
// Plain stand-in: the layer that would make one has no location source here (see UserLocationLayer).
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.PlacemarkMapObject;

public class UserLocationView {
    private final PlacemarkMapObject arrow;
    private final PlacemarkMapObject pin;

    UserLocationView(PlacemarkMapObject arrow, PlacemarkMapObject pin) {
        this.arrow = arrow;
        this.pin = pin;
    }

    public PlacemarkMapObject getArrow() {
        return arrow;
    }

    public PlacemarkMapObject getPin() {
        return pin;
    }
}
