/*
 * Each override hands its view call, a command name and a strategy class to CommandViewState's
 * command. Under Moxy's strategies, AddToEndSingle keeps the latest command of a name to replay to
 * a view that attaches later, while Skip reaches only the views attached at that moment.
 */
package ru.sytetor.android.presentation.subscription.inapp.activate_v2

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponseV2
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode
import unnamed.CommandViewState

/** Moxy view state of ActivateSubscriptionViewV2, with the strategies its methods declare. */
class ActivateSubscriptionViewStateV2 : CommandViewState<ActivateSubscriptionViewV2>(), ActivateSubscriptionViewV2 {
    /**
     * Strategy classes shared by the overrides below, matching the aliases on the interface's
     * annotated methods.
     */
    private val single = AddToEndSingleStrategy::class.java
    private val skip = SkipStrategy::class.java

    override fun showLoading(isLoading: Boolean) = command("showLoading", single) { it.showLoading(isLoading) }

    override fun showSubscription(subscription: SubscriptionsResponseV2) =
        command("showSubscription", single) { it.showSubscription(subscription) }

    override fun showError(shown: Boolean) = command("showError", single) { it.showError(shown) }

    /**
     * Overriding the interface default sends showMessage itself to the view, which then runs that
     * default on its side.
     */
    override fun showMessage(message: String?) = command("showMessage", skip) { it.showMessage(message) }

    override fun showErrorMessage(message: String?, errorCode: Int?) =
        command("showErrorMessage", skip) { it.showErrorMessage(message, errorCode) }

    override fun showServerError() = command("showServerError", skip) { it.showServerError() }

    override fun showPaymentWays(mode: PaymentWaysMode) = command("showPaymentWays", skip) { it.showPaymentWays(mode) }

    override fun showErrorApi(message: String?, code: Int?) = command("showErrorApi", skip) { it.showErrorApi(message, code) }

    /**
     * Uses the same command name, showErrorApi, as the two-argument overload.
     */
    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) =
        command("showErrorApi", skip) { it.showErrorApi(message, code, resultCode) }
}
