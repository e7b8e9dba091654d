package unnamed

/**
 * A screen that may consume the back press itself: true means it was handled there.
 */
interface BackPressHandler {
    fun interceptBackPress(): Boolean
}
