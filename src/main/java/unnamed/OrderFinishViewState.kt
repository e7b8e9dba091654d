/*
 * Records each command with its tag and strategy so that Moxy can replay the kept ones to a view
 * attached later.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/** OrderFinishPresenter's view state: the waiting state is kept for a view attached later, prompts are not. */
class OrderFinishViewState : CommandViewState<OrderFinishView>(), OrderFinishView {
    override fun showOrder(id: Int?) = command("showOrder", AddToEndSingleStrategy::class.java) { it.showOrder(id) }

    /**
     * Shares the tag "showReturn" with showStationReturn, so calling showVendingReturn and then
     * showStationReturn leaves only the station return to replay.
     */
    override fun showVendingReturn() = command("showReturn", AddToEndSingleStrategy::class.java) { it.showVendingReturn() }

    override fun showStationReturn() = command("showReturn", AddToEndSingleStrategy::class.java) { it.showStationReturn() }

    /**
     * Skip commands are dropped if no view is attached at the call.
     */
    override fun showVerifyBattery() = command("showVerifyBattery", SkipStrategy::class.java) { it.showVerifyBattery() }

    override fun showFinishTimeout() = command("showFinishTimeout", SkipStrategy::class.java) { it.showFinishTimeout() }

    override fun showSupport() = command("showSupport", SkipStrategy::class.java) { it.showSupport() }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
