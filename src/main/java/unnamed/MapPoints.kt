package unnamed

import com.google.android.gms.maps.model.LatLng
import com.yandex.mapkit.geometry.Point

/**
 * Conversions between the map view's points and the LatLng keys the map screen uses.
 */
fun Point.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.toPoint(): Point = Point(latitude, longitude)
