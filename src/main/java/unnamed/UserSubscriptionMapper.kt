/*
 * Turns the API's subscription response into a SubscriptionState, carrying the title, period end,
 * remaining orders and order cap over unchanged when the subscription has an id.
 */
package unnamed

import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponse

class UserSubscriptionMapper {

    /** No subscription, or one without an id, is Inactive. */
    fun toSubscriptionState(subscription: UserSubscribeResponse?): SubscriptionState =
        if (subscription?.id == null) {
            SubscriptionState.Inactive
        } else {
            // A null isActive counts as active.
            SubscriptionState.Subscription(
                name = subscription.title,
                expirationDate = subscription.period_ended_at,
                remainingOrders = subscription.orders_remaining,
                maxOrders = subscription.orders_cap,
                isActive = subscription.isActive ?: true
            )
        }
}
