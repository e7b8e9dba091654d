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
}
