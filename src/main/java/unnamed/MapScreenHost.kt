package unnamed

/**
 * The map screen as its host activity sees it.
 */
interface MapScreenHost {
    val isMapEnabled: Boolean

    val isPromoEnabled: Boolean

    val isGooglePlayServicesAvailable: Boolean
}
