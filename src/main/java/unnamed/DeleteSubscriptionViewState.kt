/*
 * Each DeleteSubscriptionView method becomes a command named after that method with SkipStrategy,
 * and the lambda repeats the call on a view.
 */
package unnamed

import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.subscription.inapp.delete.DeleteSubscriptionView

/** Moxy view state of DeleteSubscriptionView, with the strategies its methods declare. */
class DeleteSubscriptionViewState : CommandViewState<DeleteSubscriptionView>(), DeleteSubscriptionView {
    /**
     * One strategy class is shared by both commands.
     */
    private val skip = SkipStrategy::class.java

    override fun setPlanInfo(planId: String?, planTitle: String?) = command("setPlanInfo", skip) { it.setPlanInfo(planId, planTitle) }

    override fun showErrorApi(message: String?, code: Int?) = command("showErrorApi", skip) { it.showErrorApi(message, code) }
}
