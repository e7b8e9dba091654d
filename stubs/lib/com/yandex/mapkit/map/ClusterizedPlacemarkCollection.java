// Stand-in for Yandex MapKit's com.yandex.mapkit.map.ClusterizedPlacemarkCollection (not served
// here). Plain stand-in: the app only names the type (in a MapObjectVisitor) and never adds one.
package com.yandex.mapkit.map;

public class ClusterizedPlacemarkCollection extends MapObject {
    ClusterizedPlacemarkCollection(MapObjectCollection parent) {
        super(parent);
    }
}
