package unnamed

/** The navigation icon a screen's toolbar shows. */
enum class NavigationIcon {
    HIDE,
    BACK,
    CLOSE
}
