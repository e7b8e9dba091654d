/*
 * Pass-through step for a Subscription stream that, once per presenter, tracks an analytics event
 * and shows the view's count message when changes are allowed and no orders remain. It returns the
 * input unchanged.
 */
package ru.sytetor.android.presentation.main

import unnamed.DateFormatter
import unnamed.Subscription

internal class AlertOrdersRunoutHandler(
    private val presenter: MainPresenter,
) : Function1<Subscription, Subscription> {
    override fun invoke(`it`: Subscription): Subscription {
        val subscription = it.subscription
        if (!presenter.runoutAlertShown && subscription != null && presenter.subscribeManager.isChangeAllowed() &&
            subscription.ordersRemaining == 0
        ) {
            // The flag is set before the date check, so a missing next payment date still blocks
            // later attempts while showing nothing.
            presenter.runoutAlertShown = true
            presenter.analyticsManager.trackEvent("subscription_alert_orders_runout_show ")
            val nextPaymentDate = subscription.nextPaymentDate ?: return it

            val nDate = DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd.MM", nextPaymentDate)

            presenter.viewState.showCount(nDate, subscription.ordersCap, subscription.customDaysCount)
        }
        return it
    }
}
