/*
 * Pass-through step for a Subscription stream that raises subscription warnings on the view and
 * then publishes the menu state. Both warning checks run only when a subscription is present. The
 * menu state is always sent to menuConsumer, and the input is returned.
 */
package ru.sytetor.android.presentation.main

import unnamed.DateFormatter
import unnamed.Subscription

private class MenuStateUpdater(
    private val record: MainPresenter,
) : Function1<Subscription, Subscription> {
    override fun invoke(menuUiEntity: Subscription): Subscription {
        val subscription = menuUiEntity.subscription
        if (subscription != null) {
                    // The period-end warning needs a subscription that will not stop after the
                    // current period and has a warning day count and a next payment date, and
                    // checkSubscriptionEnded must also be true. The third argument tells the view
                    // whether a trial end exists.
                    if (!subscription.willStopAfterCurrentPeriod &&
                        subscription.daysForPeriodEndWarning != null &&
                        subscription.nextPaymentDate != null &&
                        record.subscribeManager.checkSubscriptionEnded()
                    ) {
                        record.viewState.showMessage(
                            subscription.title,
                            subscription.daysForPeriodEndWarning,
                            subscription.trialEndsAt != null,
                        )
                    }
                    if (!record.runoutAlertShown &&
                        subscription.ordersRemaining == 0 &&
                        subscription.willStopAfterCurrentPeriod &&
                        !record.subscribeManager.isSubscriptionActive()
                    ) {
                        // The period end is reformatted from the ISO-style input pattern to
                        // day.month.year before being shown.
                        val endDate = DateFormatter.convertDate(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            "dd.MM.yyyy",
                            subscription.periodEndedAt,
                        )
                        record.viewState.showSubscriptionEndDate(endDate)
                        record.subscribeManager.setSubscriptionActive(true)
                    }
        }
        // Runs whether or not a subscription or warning was present.
        record.menuConsumer.accept(menuUiEntity.menuState.state)
        return menuUiEntity
    }
}
