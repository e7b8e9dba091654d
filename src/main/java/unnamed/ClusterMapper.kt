/*
 * Maps network cluster responses to ClusterUiEntity objects for the map, taking cell counts, open
 * state, timezone and a lazy pin bitmap from each cluster's locations. flattenClusters then splits
 * every level-3 entity that holds several locations into one entity per location, built with the
 * same helpers.
 */
package unnamed

import android.graphics.Bitmap
import ru.sytetor.android.network.response.clusters.ClusterResponse
import ru.sytetor.android.network.response.clusters.Location

class ClusterMapper(
    private val firstLevelClusterDrawer: FirstLevelClusterDrawable,
    private val secondLevelClusterDrawer: SecondLevelClusterDrawable,
    private val thirdLevelClusterDrawer: ThirdLevelClusterDrawable,
    private val workTimeHelper: VendingScheduleMapper
) {
    /**
     * Returns the first timezone that is neither null nor empty, so for timezones ["", "X"] it
     * returns "X". The result is null when no location has one.
     */
    private fun findTimezone(locations: List<Location>?): String? {
        return locations?.firstOrNull { !it.timezone.isNullOrEmpty() }?.timezone
    }

    private fun isWorkingNow(locations: List<Location>?): Boolean {
        val timezone = findTimezone(locations)
        // This one offset is applied to the working time of every location.
        val offset = workTimeHelper.getTimeZoneOffsetHours(timezone)
        val hasOk = locations?.any { it.status == "ok" } == true
        // An unknown (null) opening state counts as open; a missing list counts as open too
        val anyOpen = locations?.any { workTimeHelper.isOpenNow(it.workingTime.orEmpty(), offset) != false } != false
        // Needs at least one location with status "ok" and at least one not reported closed. A
        // null list makes hasOk false, so the result is false.
        return hasOk && anyOpen
    }

    /**
     * Each call of the returned function makes a new Lazy, and the drawer runs on that Lazy's
     * first read. Only level 3 uses the pin color passed in. Other levels use the colors captured
     * here, and unknown levels use the first-level drawer.
     */
    private fun createBitmapLoader(level: Int, colors: List<String>): (String) -> Lazy<Bitmap> {
        return { color ->
            lazy {
                when (level) {
                    2 -> secondLevelClusterDrawer.getClusterBitmap(colors)
                    3 -> thirdLevelClusterDrawer.getClusterBitmap(color)
                    else -> firstLevelClusterDrawer.getClusterBitmap(colors)
                }
            }
        }
    }

    /**
     * Cell counts and machine type come from the first location only. They default to 0 and an
     * empty string when there is none.
     */
    fun toClusterItem(input: ClusterResponse): ClusterUiEntity {
        return ClusterUiEntity(
            clusterId = input.id,
            coordinates = input.coordinates,
            level = input.level,
            colors = input.colors,
            locations = input.locations,
            numEmptyCells = input.locations?.firstOrNull()?.emptyCells ?: 0,
            numChargedCells = input.locations?.firstOrNull()?.chargedCells ?: 0,
            bitmapProviderByPinColor = createBitmapLoader(input.level, input.colors),
            isActiveLocation = isWorkingNow(input.locations),
            timezone = findTimezone(input.locations),
            machineType = input.locations?.firstOrNull()?.machineType.orEmpty()
        )
    }

    /**
     * A level-3 cluster with three locations becomes three entities, each with its location's own
     * id, coordinates and counts. Other clusters pass through unchanged.
     */
    fun flattenClusters(clusters: List<ClusterUiEntity>): List<ClusterUiEntity> {
        return clusters.flatMap { cluster ->
            cluster.locations?.let { locations ->
                if (cluster.level == 3 && locations.size > 1) {
                    locations.map { location ->
                        val colors = location.color ?: emptyList()
                        ClusterUiEntity(
                            clusterId = location.id,
                            coordinates = location.coordinates,
                            level = 3,
                            colors = colors,
                            locations = listOf(location),
                            numEmptyCells = location.emptyCells,
                            numChargedCells = location.chargedCells,
                            bitmapProviderByPinColor = createBitmapLoader(3, colors),
                            isActiveLocation = isWorkingNow(listOf(location)),
                            timezone = findTimezone(listOf(location)),
                            machineType = location.machineType
                        )
                    }
                } else {
                    listOf(cluster)
                }
            } ?: listOf(cluster)
        }
    }

    private companion object
}
