package unnamed

/**
 * The state of the map's station handling (MapViewModel); its work is told through intents.
 */
class MapState {
    /** No load of its own is under way: the map's loads are told through intents. */
    fun isReady() = true
}
