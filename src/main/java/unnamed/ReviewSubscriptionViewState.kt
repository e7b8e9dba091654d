/*
 * Each view call becomes a named command under Moxy's SkipStrategy, so only views attached at that
 * moment get it. The lambdas capture the loading flag and the error arguments.
 */
package unnamed

import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.subscription.inapp.delete.review.ReviewSubscriptionView

/** Moxy view state of ReviewSubscriptionView, with the strategies its methods declare. */
class ReviewSubscriptionViewState : CommandViewState<ReviewSubscriptionView>(), ReviewSubscriptionView {
    private val skip = SkipStrategy::class.java

    override fun setLoading(z: Boolean) = command("setLoading", skip) { it.setLoading(z) }

    override fun showErrorApi(message: String?, code: Int?) = command("showErrorApi", skip) { it.showErrorApi(message, code) }
}
