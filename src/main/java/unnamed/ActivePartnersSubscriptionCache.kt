package unnamed

import io.reactivex.Maybe
import ru.sytetor.android.network.response.subscriptions.partners.CurrentUsersPartnersSubscription

/**
 * The last current partner subscription the server sent, kept for the process's lifetime.
 */
class ActivePartnersSubscriptionCache {
    @Volatile
    private var subscription: CurrentUsersPartnersSubscription? = null

    /** The cached subscription, or empty before the first answer. */
    fun get(): Maybe<CurrentUsersPartnersSubscription> = Maybe.fromCallable { subscription }

    fun save(subscription: CurrentUsersPartnersSubscription) {
        this.subscription = subscription
    }
}
