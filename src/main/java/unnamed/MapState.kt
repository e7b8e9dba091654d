package unnamed

/**
 * The state of the map's station handling (MapViewModel); its work is told through intents.
 */
class MapState
