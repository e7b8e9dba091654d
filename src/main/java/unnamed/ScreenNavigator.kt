package unnamed

import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.BaseRouter
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen

open class ScreenNavigator : BaseRouter() {

    fun pushScreen(screen: Screen?) {
        executeCommands(BackTo(screen))
    }

    fun reset() {
        executeCommands(Back())
    }

    fun setRootScreen(screen: Screen) {
        executeCommands(Forward(screen))
    }

    /**
     * The first screen replaces and the rest are appended; with no screens only
     * BackTo(null) runs.
     */
    fun setScreens(vararg screens: Screen) {
        val screenCommands = screens.mapIndexed { index, screen ->
            if (index == 0) {
                Replace(screen)
            } else {
                Forward(screen)
            }
        }

        executeCommands(BackTo(null), *screenCommands.toTypedArray())
    }

    fun replaceTopWithRoot(screen: Screen) {
        executeCommands(BackTo(null), Replace(screen))
    }

    fun replaceScreen(screen: Screen) {
        executeCommands(Replace(screen))
    }

    fun navigateTo(screen: Screen) {
        executeCommands(Forward(screen))
    }

    /** Both screens are opened, the second on top of the first. */
    fun navigateTo(screen: Screen, next: Screen) {
        executeCommands(Forward(screen), Forward(next))
    }

    /** With clearStack the screen becomes the only one, as replaceTopWithRoot does. */
    fun navigateTo(screen: Screen, options: NavigationOptions) {
        if (options.clearStack) replaceTopWithRoot(screen) else navigateTo(screen)
    }

    fun navigateWithOptions(screen: Screen, next: Screen) {
        navigateTo(screen, next)
    }

    fun navigate(screen: Screen, next: Screen) {
        navigateTo(screen, next)
    }
}
