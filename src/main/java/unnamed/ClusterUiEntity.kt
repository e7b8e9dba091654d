/*
 * Holds one map cluster for display, with its coordinates converted lazily into a Google Maps
 * LatLng and a Yandex MapKit Point. It also picks the pin colour from the colour list and the
 * cluster's activity, and tests the cluster against a FilterConfig. Equality and hashing use only
 * id, level, colors and locations, so entities that differ in counts, activity, timezone or
 * machine type still compare equal.
 */
package unnamed

import ru.sytetor.android.R
import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import com.yandex.mapkit.geometry.Point
import java.util.Locale
import ru.sytetor.android.network.response.clusters.ClustersCoordinates
import ru.sytetor.android.network.response.clusters.Location

class ClusterUiEntity(
    val clusterId: Int,
    val coordinates: ClustersCoordinates,
    val level: Int,
    val colors: List<String>,
    val locations: List<Location>?,
    val numEmptyCells: Int,
    val numChargedCells: Int,
    val bitmapProviderByPinColor: (String) -> Lazy<Bitmap>,
    val isActiveLocation: Boolean,
    val timezone: String?,
    val machineType: String
) {
    val latLng by lazy { LatLng(coordinates.latitude, coordinates.longitude) }
    val point by lazy { Point(coordinates.latitude, coordinates.longitude) }
    /**
     * Active clusters use their hash code as z-index and inactive ones use 0, so a negative hash
     * puts an active pin below inactive ones.
     */
    val zIndex: Float
        get() = if (isActiveLocation) hashCode().toFloat() else 0f

    fun getPinColor(context: Context, raw: Boolean): String {
        // fallback colour for clusters without colours and for inactive ones
        var pinColor = colors.firstOrNull() ?: AppUtils.getColorHex(context, R.color.cluster_pin_inactive)

        // An inactive cluster always gets the inactive colour, even when its list has a colour.
        if (!isActiveLocation) {
            pinColor = AppUtils.getColorHex(context, R.color.cluster_pin_inactive)
        }

        // raw returns the colour as stored; otherwise the alpha is replaced with 80, about half
        // opacity.
        val hex = if (raw) {
            pinColor
        } else {
            // A 9-character value is read as #AARRGGBB with an ff alpha, so "#ff112233" becomes
            // "#80112233"; a 7-character "#112233" also becomes "#80112233".
            if (pinColor.length == 9) {
                "#80" + pinColor.substringAfter("#ff")
            } else {
                "#80" + pinColor.substringAfter("#")
            }
        }

        return hex
    }

    fun matchesFilter(filterModel: FilterConfig): Boolean {
        return when (filterModel.filterType) {
            FilterType.NONE -> false
            FilterType.ALL -> true
            // Taking needs an active cluster with at least one charged cell, whatever its machine
            // type.
            FilterType.CAN_TAKE -> isActiveLocation && numChargedCells > 0
            FilterType.CAN_PUT -> {
                if (isActiveLocation && numEmptyCells > 0) {
                    // Both sides are upper-cased, so matching ignores case; an empty machineTypes
                    // list rejects every cluster.
                    val filterByColors = filterModel.machineTypes.map { it.name.uppercase(Locale.getDefault()) }
                    return filterByColors.isNotEmpty() &&
                            filterByColors.any {
                                it == machineType.uppercase(Locale.getDefault())
                            }
                }
                return false
            }
        }
    }


    override fun equals(other: Any?): Boolean {
        // Null and any other type are unequal; the fields compared here are the same ones hashCode
        // folds.
        val it = other as? ClusterUiEntity ?: return false
        return it.level == level &&
                it.clusterId == clusterId &&
                it.locations == locations &&
                it.colors == colors
    }

    override fun hashCode(): Int {
        // The usual 31-multiplier fold over the fields compared in equals. A null field adds 0.
        return clusterId.hashCode()
            .times(31).plus(level.hashCode())
            .times(31).plus(colors.hashCode())
            .times(31).plus(locations?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ClusterUiEntity(id=" + clusterId + ", coordinates=" + coordinates + ", level=" + level +
                ", colors=" + colors + ", locations=" + locations + ", numEmptyCells=" + numEmptyCells +
                ", numChargedCells=" + numChargedCells + ", bitmapProviderByPinColor=" + bitmapProviderByPinColor +
                ", isActiveLocation=" + isActiveLocation + ", timezone=" + timezone +
                ", machineType=" + machineType + ")"

    companion object { }
}
