/*
 * Decides whether a banner may be shown by folding authorization, remote config, subscription,
 * lease, debt, free-amount, partner subscription, active order, saved card and zone checks into
 * one boolean. execute returns false at once for an authorized user; otherwise it awaits the
 * profile, fetched on the IO scheduler, and evaluates the conditions in a short-circuit chain.
 */
package unnamed

import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import ru.sytetor.android.payments.PaymentService

class YandexBannerUseCase(
    private val subscribeManager: SubscribeManager,
    private val paymentManager: PaymentManager,
    private val profileManager: ProfileManager,
    private val paymentService: PaymentService,
    private val remoteManager: RemoteConfigManager,
    private val partnersSubscriptionManager: PartnersSubscriptionStore,
    private val socketManager: OrderSocketClient
) {

    /** Returns whether the banner may be shown to the current user. */
    suspend fun execute() : Boolean {
        if (profileManager.isAuthorized()) return false
        return coroutineScope {
            val profile = profileManager.getProfile().subscribeOn(Schedulers.io()).await()
            val attributes = profile.attributes

            // Evaluation stops at the first failing condition, so the blocking debt and zone
            // lookups run only if every earlier check passed.
            !profileManager.isAuthorized() &&
                    remoteManager.isBannerEnabled &&
                    !subscribeManager.isChangeAllowed() &&
                    !paymentManager.isLeaseActive() &&
                    !profileManager.hasDebt().blockingGet() &&
                    !attributes.freeAmount &&
                    !partnersSubscriptionManager.hasActiveSubscription() &&
                    !socketManager.hasActiveOrders() &&
                    paymentService.isCardAdded &&
                    profileManager.isZoneSupported().blockingGet()
        }
    }
}
