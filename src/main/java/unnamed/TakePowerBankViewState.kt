/*
 * Loading, the started order and the style are AddToEndSingle commands, so a view attached later
 * is restored to the current wait. Support and errors are Skip.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/** TakePowerBankPresenter's view state: the screen's state is kept for a view attached later, support and errors are not. */
class TakePowerBankViewState : CommandViewState<TakePowerBankView>(), TakePowerBankView {
    override fun setLoading(loading: Boolean) = command("setLoading", AddToEndSingleStrategy::class.java) { it.setLoading(loading) }

    override fun showOrderStarted() = command("showOrderStarted", AddToEndSingleStrategy::class.java) { it.showOrderStarted() }

    /**
     * Both style calls are recorded under the one name applyStyle, while the other commands carry
     * their own method's name. The accent and default styles therefore count as one kind of
     * command.
     */
    override fun applyAccentStyle() = command("applyStyle", AddToEndSingleStrategy::class.java) { it.applyAccentStyle() }

    override fun applyDefaultStyle() = command("applyStyle", AddToEndSingleStrategy::class.java) { it.applyDefaultStyle() }

    override fun showSupport() = command("showSupport", SkipStrategy::class.java) { it.showSupport() }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
