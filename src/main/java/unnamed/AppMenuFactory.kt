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

    override fun createGuestMenu(): List<MenuItemPresentationModel> = listOf(
        MenuItemPresentationModel.Login,
        MenuItemPresentationModel.PartnerOffers,
        MenuItemPresentationModel.Faq,
        MenuItemPresentationModel.Support,
        MenuItemPresentationModel.About
    )

    override suspend fun createUserMenu(profile: ProfileUi): List<MenuItemPresentationModel> {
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
                    MenuItemPresentationModel.Subscription(
                        ordersCap = subscription?.ordersCap ?: 0,
                        ordersRemaining = subscription?.ordersRemaining ?: 0,
                        colors = subscription?.colors
                    )
                )
            }
            add(MenuItemPresentationModel.Bonuses(profile.bonusScore))
            add(MenuItemPresentationModel.History)
            add(MenuItemPresentationModel.PaymentMethods)
            add(MenuItemPresentationModel.PartnerOffers)
            if (partnersSubscriptionManager.hasActiveSubscription()) {
                add(MenuItemPresentationModel.PartnerSubscriptions)
            }
            add(MenuItemPresentationModel.Pricing)
            add(MenuItemPresentationModel.Faq)
            add(MenuItemPresentationModel.Support)
            add(MenuItemPresentationModel.Settings)
            add(MenuItemPresentationModel.About)
        }
    }
}
