package unnamed

/**
 * Changes of the main activity's bottom panels: the map moves its VPN indicator above the panels
 * shown, or back down when they hide.
 */
interface MapEventListener {
    fun showVpnIndicatorPadding()

    fun hideVpnIndicator()
}
