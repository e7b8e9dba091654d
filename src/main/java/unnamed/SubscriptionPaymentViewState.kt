/*
 * Records each call on SubscriptionPaymentView as a named command with a Moxy strategy instead of
 * calling a view directly. setLoading and showPaymentError use AddToEndSingleStrategy: only the
 * latest call under that name is kept, and it is replayed to a view that attaches later. For
 * example, after setLoading(true) and then setLoading(false), a reattached view sees only false.
 * All other methods use SkipStrategy, which applies the call to the views attached now and does
 * not keep it.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.subscription.inapp.changes.SubscriptionPaymentView

/** Moxy view state of SubscriptionPaymentView (the active subscription), with the strategies its methods declare. */
class SubscriptionPaymentViewState : CommandViewState<SubscriptionPaymentView>(), SubscriptionPaymentView {
    private val single = AddToEndSingleStrategy::class.java
    private val skip = SkipStrategy::class.java

    override fun setLoading(isVisible: Boolean) = command("setLoading", single) { it.setLoading(isVisible) }

    override fun showErrorMessage(s: String?, iconRes: Int?) = command("showErrorMessage", skip) { it.showErrorMessage(s, iconRes) }

    override fun showPaymentError(state: SubscriptionDetailsState) = command("showPaymentError", single) { it.showPaymentError(state) }

    override fun showPaymentResult(i1: Int, i2: Int, i3: Int, currency: String) =
        command("showPaymentResult", skip) { it.showPaymentResult(i1, i2, i3, currency) }

    override fun showPaymentProgress() = command("showPaymentProgress", skip) { it.showPaymentProgress() }

    override fun hidePaymentProgress() = command("hidePaymentProgress", skip) { it.hidePaymentProgress() }

    override fun showPaymentRetry() = command("showPaymentRetry", skip) { it.showPaymentRetry() }

    override fun showPriceChangeDialog() = command("showPriceChangeDialog", skip) { it.showPriceChangeDialog() }

    override fun showErrorApi(message: String?, code: Int?) = command("showErrorApi", skip) { it.showErrorApi(message, code) }

    /**
     * This overload reuses the tag of the two-argument showErrorApi. Both use SkipStrategy, so
     * neither is kept for replay.
     */
    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) =
        command("showErrorApi", skip) { it.showErrorApi(message, code, resultCode) }
}
