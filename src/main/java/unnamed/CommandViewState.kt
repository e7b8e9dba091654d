package unnamed

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.StateStrategy

/**
 * Base of the Moxy view states written by hand: each call of the view becomes a command with its
 * name and strategy, applied to the attached views and kept or dropped as the strategy says.
 */
abstract class CommandViewState<V : MvpView> : MvpViewState<V>() {

    protected fun command(name: String, strategy: Class<out StateStrategy>, call: (V) -> Unit) {
        val command = object : ViewCommand<V>(name, strategy) {
            override fun apply(view: V) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach(call)
        viewCommands.afterApply(command)
    }
}
