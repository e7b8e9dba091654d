package unnamed

/**
 * The stations of the last opened location, kept in memory by id for the station card.
 */
class CachedLocationAccessor {
    private val locations = LinkedHashMap<Int, LocationPresentationModel>()

    @Synchronized
    fun save(id: Int, location: LocationPresentationModel) {
        locations[id] = location
    }

    @Synchronized
    fun get(id: Int): LocationPresentationModel? = locations[id]

    @Synchronized
    fun clear() {
        locations.clear()
    }
}
