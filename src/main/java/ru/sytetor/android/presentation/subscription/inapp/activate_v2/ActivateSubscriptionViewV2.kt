package ru.sytetor.android.presentation.subscription.inapp.activate_v2

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponseV2
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode
import unnamed.ApiErrorView
import unnamed.BaseView

/** The subscription purchase screen (ActivateSubscriptionFragmentV2), as its presenter drives it. */
interface ActivateSubscriptionViewV2 : BaseView, ApiErrorView {
    @AddToEndSingle
    fun showSubscription(subscription: SubscriptionsResponseV2)

    /** The plan could not be loaded: the screen's error state. */
    @AddToEndSingle
    fun showError(shown: Boolean)

    @Skip
    fun showMessage(message: String?) = showErrorApi(message, null)

    @Skip
    fun showErrorMessage(message: String?, errorCode: Int?)

    @Skip
    fun showServerError()

    /** The payment ways sheet: no card is linked yet. */
    @Skip
    fun showPaymentWays(mode: PaymentWaysMode)

    /** An API error with no action of its own (no result code). */
    @Skip
    override fun showErrorApi(message: String?, code: Int?) = showErrorApi(message, code, "")
}
