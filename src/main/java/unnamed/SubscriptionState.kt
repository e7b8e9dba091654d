/*
 * Models a subscription as either the data-less Inactive state or a plan with order quotas.
 */
package unnamed

sealed class SubscriptionState {
    object Inactive : SubscriptionState()
    
    data class Subscription(
        val name: String,
        val expirationDate: String?,
        val remainingOrders: Int,
        val maxOrders: Int,
        val isActive: Boolean
    ) : SubscriptionState()
}
