// Stand-in for Yandex MapKit's com.yandex.mapkit.map.InputListener (not served here).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface InputListener {
    void onMapTap(Map map, Point point);

    void onMapLongTap(Map map, Point point);
}
