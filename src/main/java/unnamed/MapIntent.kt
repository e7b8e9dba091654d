package unnamed

/**
 * Intents of the map's station handling (MapViewModel) and requests for the map screen: locate the
 * user, ask for location, close the open sheet, check location settings; the station card queue,
 * the loading of a location's stations and the choice among them.
 */
sealed class MapIntent {
    object LocateToUser : MapIntent()
    data class RequestLocation(val cameraAnimate: Boolean) : MapIntent()
    object DismissBottomSheet : MapIntent()
    object CheckLocationSettings : MapIntent()
    data class Queue(val position: Int) : MapIntent()
    object Idle : MapIntent()
    object LoadingStarted : MapIntent()
    data class LoadVendings(val id: Int) : MapIntent()
    data class ShowVendings(val ids: List<Int>) : MapIntent()
    data class SelectVending(val id: Int, val isChainClick: Boolean) : MapIntent()
}
