// Stand-in for Yandex MapKit's com.yandex.mapkit.layers.ObjectEvent (not served here). Plain stand-in.
package com.yandex.mapkit.layers;

public class ObjectEvent {
}
