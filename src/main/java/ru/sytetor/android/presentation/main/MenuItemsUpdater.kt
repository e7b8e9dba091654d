/*
 * Pass-through step for a Subscription stream that pushes the current subscription into the
 * presenter's subscribe manager. When a subscription is present, it is stored, flattened into a
 * SubscriptionDetails kept on the presenter, and registered as the pending payment. In every case,
 * the change-allowed flag is set and the subscription is emitted, and the input is returned
 * unchanged.
 */
package ru.sytetor.android.presentation.main

import unnamed.Subscription
import unnamed.SubscriptionDetails

internal class MenuItemsUpdater(
    private val presenter: MainPresenter,
) : Function1<Subscription, Subscription> {
    override fun invoke(`it`: Subscription): Subscription {
            val subscripton = it.subscription
        if (subscripton != null) {
            presenter.subscribeManager.setCurrentSubscription(subscripton)
            val colors = subscripton.colors
            val nextPlanColors = subscripton.nextPlanColor
            // The amount goes through toInt before toString, so a numeric amount of 299.9 becomes
            // "299". Missing plan colors fall back to grey #808080, while missing next-plan colors
            // stay null.
            presenter.selectedPaymentInfo = SubscriptionDetails.create(
                subscripton.amount.toInt().toString(),
                subscripton.currency,
                subscripton.idSub,
                subscripton.latestPaymentSuccessful,
                subscripton.nextPaymentDate,
                subscripton.ordersCap.toString(),
                subscripton.ordersRemaining.toString(),
                subscripton.periodEndedAt,
                subscripton.periodStartedAt,
                subscripton.subscriptionType,
                subscripton.title,
                colors?.get(0) ?: "#808080",
                colors?.get(1) ?: "#808080",
                subscripton.nextPlanTitle,
                subscripton.nextPlanStartedAt,
                nextPlanColors?.get(0),
                nextPlanColors?.get(1),
                subscripton.trialEndsAt,
                subscripton.willStopAfterCurrentPeriod,
                subscripton.dateOfNextPriceChange,
                subscripton.nextPriceChange,
                subscripton.urlHowItWorks,
                subscripton.isArchived,
                subscripton.isActive,
            )
            presenter.subscribeManager.setPendingPayment(presenter.selectedPaymentInfo)
        }

        // Change is allowed only when latestPaymentSuccessful is exactly true; a null subscription
        // gives false.
        presenter.subscribeManager.setChangeAllowed(it.subscription?.latestPaymentSuccessful == true)
        // Emitted even when the subscription is null.
        presenter.subscribeManager.emitSubscription(it.subscription)
        return it
    }
}
