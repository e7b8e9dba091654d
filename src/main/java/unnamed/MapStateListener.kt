package unnamed

/**
 * A screen shown in the main activity's container: it tells the activity what its toolbar shows,
 * and whether it is the map (the main screen).
 */
interface MapStateListener {
    fun toolbarItem(): ToolbarItem

    fun isMainScreen(): Boolean = false
}
