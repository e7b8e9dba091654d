// Stand-in for Yandex MapKit's com.yandex.mapkit.map.MapObjectCollection (not served here).
// Renderer: plain stand-in that remembers the objects added to it, in order, and draws nothing.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapObjectCollection extends MapObject {
    private final List<MapObject> children = new CopyOnWriteArrayList<>();

    MapObjectCollection(MapObjectCollection parent) {
        super(parent);
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(this, point, image, style);
        children.add(placemark);
        return placemark;
    }

    public void remove(MapObject mapObject) {
        children.remove(mapObject);
    }

    public void clear() {
        children.clear();
    }

    public void traverse(MapObjectVisitor visitor) {
        for (MapObject child : children) {
            if (child instanceof PlacemarkMapObject) {
                visitor.onPlacemarkVisited((PlacemarkMapObject) child);
            } else if (child instanceof MapObjectCollection) {
                MapObjectCollection collection = (MapObjectCollection) child;
                if (visitor.onCollectionVisitStart(collection)) {
                    collection.traverse(visitor);
                    visitor.onCollectionVisitEnd(collection);
                }
            } else if (child instanceof ClusterizedPlacemarkCollection) {
                ClusterizedPlacemarkCollection clusterized = (ClusterizedPlacemarkCollection) child;
                if (visitor.onClusterizedCollectionVisitStart(clusterized)) {
                    visitor.onClusterizedCollectionVisitEnd(clusterized);
                }
            } else if (child instanceof CircleMapObject) {
                visitor.onCircleVisited((CircleMapObject) child);
            } else if (child instanceof PolygonMapObject) {
                visitor.onPolygonVisited((PolygonMapObject) child);
            } else if (child instanceof PolylineMapObject) {
                visitor.onPolylineVisited((PolylineMapObject) child);
            }
        }
    }

    /** The visible placemarks of this collection and its visible sub-collections. */
    void collectVisiblePlacemarks(List<PlacemarkMapObject> out) {
        for (MapObject child : children) {
            if (!child.isVisible()) {
                continue;
            }
            if (child instanceof PlacemarkMapObject) {
                out.add((PlacemarkMapObject) child);
            } else if (child instanceof MapObjectCollection) {
                ((MapObjectCollection) child).collectVisiblePlacemarks(out);
            }
        }
    }
}
