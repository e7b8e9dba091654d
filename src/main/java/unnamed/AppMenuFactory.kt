package unnamed

import timber.log.Timber

/**
 * The app's drawer menu. A guest can sign in and read about the service; a signed-in user also gets
 * the subscription (when the service offers it to the user), bonuses, rent history, payment methods,
 * partner subscriptions (when the user has one), pricing and settings.
 */
class AppMenuFactory(
    private val remoteManager: RemoteConfigManager,
    private val subscribeManager: SubscribeManager,
    private val profileManager: ProfileManager,
    private val partnersSubscriptionManager: PartnersSubscriptionStore
) : MenuFactory {

    override fun createGuestMenu(): List<ListItem3> = listOf(
        ListItem3.Login,
        ListItem3.PartnerOffers,
        ListItem3.Faq,
        ListItem3.Support,
        ListItem3.About
    )

    override suspend fun createUserMenu(profile: ProfileUi): List<ListItem3> {
        val subscriptionAvailable = try {
            subscribeManager.getUserSubscriptionAvailabilitySuspend()
        } catch (e: Exception) {
            Timber.d(e)
            false
        }
        return buildList {
            if (subscriptionAvailable) {
                val subscription = subscribeManager.getCurrentSubscription()
                add(
                    ListItem3.Subscription(
                        ordersCap = subscription?.ordersCap ?: 0,
                        ordersRemaining = subscription?.ordersRemaining ?: 0,
                        colors = subscription?.colors
                    )
                )
            }
            add(ListItem3.Bonuses(profile.bonusScore))
            add(ListItem3.History)
            add(ListItem3.PaymentMethods)
            add(ListItem3.PartnerOffers)
            if (partnersSubscriptionManager.hasActiveSubscription()) {
                add(ListItem3.PartnerSubscriptions)
            }
            add(ListItem3.Pricing)
            add(ListItem3.Faq)
            add(ListItem3.Support)
            add(ListItem3.Settings)
            add(ListItem3.About)
        }
    }
}
