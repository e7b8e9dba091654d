package ru.sytetor.android.presentation.subscription.inapp.changes

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import unnamed.ApiErrorView
import unnamed.SubscriptionDetailsState

/** The active subscription's screen (ActiveSubscriptionFragment), as ActiveSubscriptionPresenter drives it. */
interface SubscriptionPaymentView : ApiErrorView {
    @AddToEndSingle
    fun setLoading(isVisible: Boolean)

    @Skip
    fun showErrorMessage(s: String?, iconRes: Int?)

    /** The subscription's details and the buttons they allow. */
    @AddToEndSingle
    fun showPaymentError(state: SubscriptionDetailsState)

    /** No rents left: the offer to renew (orders cap, days, amount, currency). */
    @Skip
    fun showPaymentResult(i1: Int, i2: Int, i3: Int, currency: String)

    @Skip
    fun showPaymentProgress()

    /** The failed payment was repaid. */
    @Skip
    fun hidePaymentProgress()

    @Skip
    fun showPaymentRetry()

    @Skip
    fun showPriceChangeDialog()

    /** An API error (ApiErrorHandler), shown as the screen's error message. */
    @Skip
    override fun showErrorApi(message: String?, code: Int?) = showErrorMessage(message, null)
}
