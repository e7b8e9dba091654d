// Stand-in for Yandex MapKit's com.yandex.mapkit.map.RotationType (not served here).
package com.yandex.mapkit.map;

public enum RotationType {
    NO_ROTATION,
    ROTATE
}
