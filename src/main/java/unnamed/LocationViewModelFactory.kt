package unnamed

/**
 * Creates the view model of the station card for the stations that the map loaded for a
 * location (kept in the cache by station id).
 */
class LocationViewModelFactory(private val cachedLocations: CachedLocationAccessor) {
    fun create(locationIds: List<Int>): LocationsViewModel = LocationsViewModel(locationIds, cachedLocations)
}
