package unnamed

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Base of the Moxy view states written by hand: each call of the view becomes a command with its
 * name and strategy, applied to the attached views and kept or dropped as the strategy says.
 */
abstract class CommandViewState<V : MvpView> : MvpViewState<V>() {

    protected fun command(name: String, strategy: Class<out StateStrategy>, call: (V) -> Unit) {
        // Every command here is of one class, which AddToEndSingleStrategy compares: the name tells them apart.
        val single = if (strategy == AddToEndSingleStrategy::class.java) AddToEndSingleTagStrategy::class.java else strategy
        val command = object : ViewCommand<V>(name, single) {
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
