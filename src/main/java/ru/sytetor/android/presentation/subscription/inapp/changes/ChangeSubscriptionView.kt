package ru.sytetor.android.presentation.subscription.inapp.changes

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import unnamed.ApiErrorView
import unnamed.SubscriptionOption
import java.util.ArrayList

/** The plan choice sheet (ChangeSubscriptionBottomDialogFragment), as its presenter drives it. */
interface ChangeSubscriptionView : ApiErrorView {
    /** The plan is changed: its title and the day the current period ends. */
    @Skip
    fun showChangedSubscription(subscriptionName: String, effectiveDate: String)

    @Skip
    fun showSubscriptions(items: ArrayList<SubscriptionOption>, activeSubscription: Boolean, showHelper: Boolean)

    @AddToEndSingle
    fun showLoading(isProgressDimensioned: Boolean) = showProgress(isProgressDimensioned)

    /** Shows the loading state: the view's own part of showLoading (the view state passes showLoading on). */
    fun showProgress(show: Boolean) {}

    /** Closes the sheet. */
    @Skip
    fun hideLoading()

    /** Shows an error: the view's own part of showErrorApi (the view state passes showErrorApi on). */
    fun showMessage(message: String?, cas: Int?) {}

    @Skip
    override fun showErrorApi(message: String?, code: Int?) = showMessage(message, code)

    @AddToEndSingle
    fun showErrorApiWithDetails(errorMsg: String?, errorCode: Int?, errorDetails: String?) = showErrorApi(errorMsg, errorCode)
}
