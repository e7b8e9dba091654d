package unnamed

/**
 * Intents of the map's station handling (MapViewModel) and requests for the map screen: locate the
 * user, ask for location, close the open sheet, check location settings; the station card queue,
 * the loading of a location's stations and the choice among them (in the station card).
 */
sealed class MapIntent {
    object LocateToUser : MapIntent()
    data class RequestLocation(val cameraAnimate: Boolean) : MapIntent()
    object DismissBottomSheet : MapIntent()
    object CheckLocationSettings : MapIntent()
    /** A station pin's tap (the view's showCounter): load the stations at that location. */
    class Queue(val position: Int) : LoadVendings(position)
    object Idle : MapIntent()
    object LoadingStarted : MapIntent()
    open class LoadVendings(val id: Int) : MapIntent()
    data class ShowVendings(val ids: List<Int>) : MapIntent()
    data class SelectVending(val id: Int, val isChainClick: Boolean) : MapIntent()
    data class LocationSelected(val id: Int, val allowEdit: Boolean) : MapIntent()
}
