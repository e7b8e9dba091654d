/*
 * Walks a MapKit object collection and hands every placemark it meets to a callback. A Builder
 * gathers the collection and the callback, build makes the traverser, and traverse runs the walk
 * through one visitor object that is created once per traverser and reused on every call.
 */
package unnamed

import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectVisitor
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.mapkit.map.PolylineMapObject

/**
 * The constructor is private, so instances come only from Builder.build; either value may be null.
 */
class PlacemarkCollectionTraverser private constructor(
    private val mapCollection: MapObjectCollection?,
    val placemarkListener: ((PlacemarkMapObject) -> Unit)?
) {
    // Only placemarks are passed on to the listener; all other map objects are skipped.
    private val visitor: MapObjectVisitor = object : MapObjectVisitor {
        override fun onCircleVisited(circle: CircleMapObject) {
        }

        override fun onClusterizedCollectionVisitEnd(
            clusterizedCollection: ClusterizedPlacemarkCollection
        ) {
        }

        override fun onClusterizedCollectionVisitStart(
            clusterizedCollection: ClusterizedPlacemarkCollection
        ): Boolean {
            // Returning true lets the walk enter the clustered collection, so its placemarks also
            // reach the listener.
            return true
        }

        override fun onCollectionVisitEnd(collection: MapObjectCollection) {
        }

        override fun onCollectionVisitStart(collection: MapObjectCollection): Boolean {
            // Returning true lets the walk enter nested collections, so placemarks at any depth
            // reach the listener.
            return true
        }

        override fun onPlacemarkVisited(placemark: PlacemarkMapObject) {
            // With no listener set, placemarks are visited but nothing is called.
            placemarkListener?.invoke(placemark)
        }

        override fun onPolygonVisited(polygon: PolygonMapObject) {
        }

        override fun onPolylineVisited(polyline: PolylineMapObject) {
        }
    }

    fun traverse() {
        // With no collection set this does nothing, so a traverser built from an empty Builder is
        // a no-op.
        mapCollection?.traverse(visitor)
    }

    class Builder {
        private var mapCollection: MapObjectCollection? = null
        private var placemarkListener: ((PlacemarkMapObject) -> Unit)? = null

        fun setMapCollection(mapCollectionObj: MapObjectCollection) = apply {
            this.mapCollection = mapCollectionObj
        }

        fun setPlacemarkIteration(placeMarkIteration: (PlacemarkMapObject) -> Unit) = apply {
            this.placemarkListener = placeMarkIteration
        }

        /**
         * Each call captures the Builder's current values, so later setter calls do not affect
         * traversers already built.
         */
        fun build() = PlacemarkCollectionTraverser(mapCollection, placemarkListener)
    }
}
