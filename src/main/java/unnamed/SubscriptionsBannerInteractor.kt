package unnamed

import ru.sytetor.android.network.response.subscriptions.availability.SubscriptionAvailabilityResponse

/**
 * Remembers whether the server offers a subscription to this user: it does when it sends a button
 * text for the offer.
 */
class SubscriptionsBannerInteractor {

    @Volatile
    private var bannerEnabled = false

    fun update(subscriptionAvailabilityResponse: SubscriptionAvailabilityResponse) {
        bannerEnabled = !subscriptionAvailabilityResponse.buttonText.isNullOrEmpty()
    }

    fun shouldShowBanner(): Boolean = bannerEnabled
}
