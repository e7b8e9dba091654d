package unnamed

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The thank-you screen after a rent (SuccessFinishFragment): the finish banner it was given (the
 * rating question or the bonus thanks), the Yandex Go offer instead of it, and the take-more button.
 */
interface SuccessFinishView : SupportView {
    /** The finish banner is loading: the screen's buttons start answering. */
    @AddToEndSingle
    fun showFinishBannerLoading()

    @AddToEndSingle
    fun showRatingDialog()

    @AddToEndSingle
    fun showBonusThanks()

    @AddToEndSingle
    fun setAdditionalChargersVisible(visible: Boolean)

    @AddToEndSingle
    fun showAdditionalChargersPrompt()
}
