/*
 * Each SuccessFinishView call becomes a named command with a Moxy strategy. AddToEndSingle
 * commands stay queued, so a view that attaches later still gets the banner and the chargers
 * button state. Skip commands reach only a view attached at that moment.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/** SuccessFinishPresenter's view state: the screen's state is kept for a view attached later, support and errors are not. */
class SuccessFinishViewState : CommandViewState<SuccessFinishView>(), SuccessFinishView {
    override fun showFinishBannerLoading() =
        command("showFinishBannerLoading", AddToEndSingleStrategy::class.java) { it.showFinishBannerLoading() }

    /**
     * The rating question and the bonus thanks are separate commands, so replaying the queue can
     * show both unless the presenter sends only one.
     */
    override fun showRatingDialog() = command("showRatingDialog", AddToEndSingleStrategy::class.java) { it.showRatingDialog() }

    override fun showBonusThanks() = command("showBonusThanks", AddToEndSingleStrategy::class.java) { it.showBonusThanks() }

    override fun setAdditionalChargersVisible(visible: Boolean) =
        command("setAdditionalChargersVisible", AddToEndSingleStrategy::class.java) { it.setAdditionalChargersVisible(visible) }

    override fun showAdditionalChargersPrompt() =
        command("showAdditionalChargersPrompt", AddToEndSingleStrategy::class.java) { it.showAdditionalChargersPrompt() }

    /**
     * A view attached later does not reopen the support sheet, because this call is not kept.
     */
    override fun showSupport() = command("showSupport", SkipStrategy::class.java) { it.showSupport() }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
