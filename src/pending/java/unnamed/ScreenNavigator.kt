package unnamed

open class ScreenNavigator : ScreenStack() {

    fun pushScreen(screen: Screen?) {
        executeCommands(PushScreenCommand(screen))
    }

    fun reset() {
        executeCommands(ResetStackCommand())
    }

    fun setRootScreen(screen: Screen) {
        executeCommands(AppendScreenCommand(screen))
    }

    /**
     * The first screen replaces and the rest are appended; with no screens only
     * PushScreenCommand(null) runs.
     */
    fun setScreens(vararg screens: Screen) {
        val screenCommands = screens.mapIndexed { index, screen ->
            if (index == 0) {
                ReplaceScreenCommand(screen)
            } else {
                AppendScreenCommand(screen)
            }
        }

        executeCommands(PushScreenCommand(null), *screenCommands.toTypedArray())
    }

    fun replaceTopWithRoot(screen: Screen) {
        executeCommands(PushScreenCommand(null), ReplaceScreenCommand(screen))
    }

    fun replaceScreen(screen: Screen) {
        executeCommands(ReplaceScreenCommand(screen))
    }
}
