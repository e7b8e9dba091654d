package unnamed

/** How ScreenNavigator.navigateTo opens a screen: clearStack leaves it the only screen. */
class NavigationOptions(val clearStack: Boolean = false)
