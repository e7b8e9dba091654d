package unnamed

/**
 * What happens to the station card of one vending machine (LocationViewModel): its station
 * loaded or failed, a photo paged to, the card reset or dismissed, the opening hours or a route
 * asked for, and a photo tapped in the photo viewer (ImageFragment).
 */
sealed class LocationIntent {
    object Error : LocationIntent()
    data class PhotoPositionChanged(val position: Int) : LocationIntent()
    data class VendingLoaded(val vending: LocationPresentationModel) : LocationIntent()
    object Reset : LocationIntent()
    object Dismiss : LocationIntent()
    object OpenWorkingTime : LocationIntent()
    object MakeRoute : LocationIntent()
    data class SaveLocation(val photos: List<String>, val position: Int) : LocationIntent()
}
