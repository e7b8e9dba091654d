package unnamed

/**
 * Layout of the rent cards over the map: their bottom margin, swiping, and the rent count the
 * presenter asks for.
 */
interface MapCameraController {
    fun setListBottomMargin(needFullMargin: Boolean)

    fun setSwipeEnabledLocked(enabled: Boolean)

    fun requestRentsCount()
}
