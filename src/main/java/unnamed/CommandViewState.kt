package unnamed

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.StateStrategy

/**
 * Base of the Moxy view states written here (what moxy-compiler would generate): each view method
 * becomes a command with its method's strategy, applied to the attached views and kept as the
 * strategy says for views that attach later.
 */
abstract class CommandViewState<V : MvpView> : MvpViewState<V>() {
    protected fun command(tag: String, strategy: Class<out StateStrategy>, action: (V) -> Unit) {
        val command = object : ViewCommand<V>(tag, strategy) {
            override fun apply(view: V) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach(action)
        viewCommands.afterApply(command)
    }
}
