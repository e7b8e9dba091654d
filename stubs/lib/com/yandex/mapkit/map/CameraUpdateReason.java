// Stand-in for Yandex MapKit's com.yandex.mapkit.map.CameraUpdateReason (not served here).
package com.yandex.mapkit.map;

public enum CameraUpdateReason {
    GESTURES,
    APPLICATION
}
