/*
 * Holds the user's subscription state and forwards subscription requests. Network calls go to the
 * subscription, banner and review APIs and come back as Rx or coroutine types, most of them
 * running on the io scheduler. Flags and dates are kept in a preference store, while the other
 * state lives in in-memory fields. The current menu subscription is pushed through a
 * BehaviorProcessor, so late subscribers still get the last value. Access checks combine the
 * user's subscription with the app's tariff availability, and guests get false without a network
 * call.
 */
package unnamed

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers.io
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.LocalDate
import timber.log.Timber
import ru.sytetor.android.network.api.ReviewApi
import ru.sytetor.android.network.api.SubscriptionApi
import ru.sytetor.android.network.api.SubscriptionBannerApiService
import ru.sytetor.android.network.request.ReviewSubscriptionRequest
import ru.sytetor.android.network.request.subscirbe.SubscribeRequest
import ru.sytetor.android.network.response.SubscribeResponse
import ru.sytetor.android.network.response.subscriptions.availability.SubscriptionAvailabilityResponse
import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponse
import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponseListV2
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponse
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponseV2
import ru.sytetor.android.network.response.subscriptions.inapp.activation.ActivationSubscribeSuccess
import ru.sytetor.android.network.response.subscriptions.inapp.history.HistorySubscriptionResponse

class SubscribeManager(
    private val apiService: SubscriptionApi,
    private val reviewApi: ReviewApi,
    private val preferencesSubscriptions: PreferenceStore2,
    private val tokenManager: TokenManager,
    private val socketPayments: CableSocketClient,

    private val subscriptionBannerApiService: SubscriptionBannerApiService,
    private val subscriptionsBannerInteractor: SubscriptionsBannerInteractor,
    private val userSubscriptionMapper: UserSubscriptionMapper
) {

    /**
     * Replays the latest entity to each new subscriber and emits nothing until the first
     * emitSubscription. It is exposed both read-only and as the raw processor, so holders of the
     * raw processor can push values too.
     */
    private val subscriptionSubject = BehaviorProcessor.create<MenuSubscriptionUiEntity>()

    /**
     * These fields are held in memory only. Unlike the preference keys, they do not outlive this
     * instance.
     */
    private var pendingPayment: SubscriptionDetails? = null
    private var currentSubscription: MenuSubscriptionUiEntity? = null
    private var subscriptionActive = false
    private var enabled = true
    private var changeAllowed = false

    /**
     * Grants access if the user has a subscription id or the availability carries non-empty button
     * text. For example, a null id with non-empty buttonText gives true, and a null id with null
     * buttonText gives false.
     */
    private fun checkSubscriptionStateAndSave(
        currentUserSubscription: UserSubscribeResponse,
        subscriptionAvailability: SubscriptionAvailabilityResponse
    ): Boolean {
        val hasActiveUserSubscription = currentUserSubscription.id != null

        val hasValidTariffForApp = subscriptionAvailability.buttonText.isNullOrEmpty() == false

        return hasActiveUserSubscription || hasValidTariffForApp
    }

    /**
     * combine waits for both sources to emit once. Each Single emits at most once, so at most one
     * value results. If a source fails, its catch logs the error and completes it empty. combine
     * then emits nothing, firstOrNull yields null and the result is false.
     */
    suspend fun getUserSubscriptionAvailabilitySuspend(): Boolean {
        if (tokenManager.isGuest()) return false

        return combine(
            apiService
                .getUserSubscribe()
                .toFlowable()
                .asFlow()
                .catch {
                    Timber.e(it)
                },

            subscriptionBannerApiService
                .getSubscriptionAvailability()
                .toFlowable()
                .asFlow()
                .catch {
                    Timber.e(it)

                }, ::checkSubscriptionStateAndSave
        )
            .catch {
                Timber.e(it)
            }.firstOrNull() ?: false
    }

    fun getSubscriptionHistory(): Single<HistorySubscriptionResponse> {
        return apiService.getUserSubscriptionTransactions().subscribeOn(io())
    }

    /**
     * Clears the status, end date, start banner and test flags, the pending payment and the
     * current subscription. It then emits the empty entity so observers drop the old one. It
     * leaves subscriptionActive, enabled, changeAllowed, the old tariff flag and the
     * activation-shown flag as they are.
     */
    fun reset() {
        preferencesSubscriptions.putBoolean("show_start_banner_v2", false)

        preferencesSubscriptions.putString("is_subscription_status", null)

        preferencesSubscriptions.putString("is_subscription_show_end_date", null)

        preferencesSubscriptions.putBoolean("KEY_IS_USER_IN_TEST", false)

        pendingPayment = null

        currentSubscription = null

        emitSubscription(MenuSubscriptionUiEntity.empty)
    }


    fun isOldTariffEnded(): Boolean =
        preferencesSubscriptions.getBoolean("is_old_tariff_end")

    fun isSubscriptionActive(): Boolean = subscriptionActive

    fun isEnabled(): Boolean = enabled

    fun isChangeAllowed(): Boolean = changeAllowed

    fun getSubscriptionFlow(): Flowable<MenuSubscriptionUiEntity> =
        subscriptionSubject


    fun repaySubscription(): Single<UserSubscribeResponse> =
        apiService.repaySubscription().subscribeOn(io())

    fun repaySubscriptionV2(): Single<UserSubscribeResponseV2> =
        apiService.repaySubscriptionV2().subscribeOn(io())

    /**
     * A null entity becomes the empty one because RxJava processors reject null values in onNext.
     */
    fun emitSubscription(subscription: MenuSubscriptionUiEntity?) {
        if (subscription == null) {
            subscriptionSubject.onNext(MenuSubscriptionUiEntity.empty)
        } else {
            subscriptionSubject.onNext(subscription)
        }
    }

    fun sendReviewSubscription(reviewSubscriptionRequest: ReviewSubscriptionRequest): Single<SubscribeResponse> =
        reviewApi.sendReviewSubscription(reviewSubscriptionRequest).subscribeOn(io())

    fun setPendingPayment(payment: SubscriptionDetails?) {
        pendingPayment = payment
    }

    fun setSessionBannerShown(value: Boolean) {
        preferencesSubscriptions.putBoolean("SHOW_SESSION_BANNER", value)
    }

    /**
     * Keeps the field and the stream in step. For null, the field stays null while observers
     * receive the empty entity.
     */
    fun setCurrentSubscription(subs: MenuSubscriptionUiEntity?) {
        currentSubscription = subs
        emitSubscription(subs)
    }

    private fun saveShowEndDate(date: String) {
        preferencesSubscriptions.putString("is_subscription_show_end_date", date)
    }

    fun markOldTariffEnded() {
        preferencesSubscriptions.putBoolean("is_old_tariff_end", true)
    }

    fun setSubscriptionActive(active: Boolean) {
        subscriptionActive = active
    }

    fun setEnabled(active: Boolean) {
        enabled = active
    }

    fun setChangeAllowed(allowed: Boolean) {
        changeAllowed = allowed
    }

    fun setSubscriptionStatus(status: String) {
        preferencesSubscriptions.putString("is_subscription_status", status)
    }

    /**
     * First emits the state mapped from a one-off getUserSubscription fetch. It then emits one
     * state per socket message that passes UserSubscribeJsonValidator and parses. A
     * NullPointerException from the fetch becomes Inactive, and any other error ends the stream.
     */
    fun getSubscriptionStateFlow(): Flowable<SubscriptionState> {
        return socketPayments
            .filteredMessages
            // Only socket messages that parse as UserSubscribeResponseV2 are passed on
            .filter(UserSubscribeJsonValidator)
            .map(UserSubscribeResponseV2Parser)
            .map { responseV2 ->
                userSubscriptionMapper.toSubscriptionState(responseV2.message?.subscription)
            }
            .startWith(
                getUserSubscription()
                    .map { subscription ->
                        userSubscriptionMapper.toSubscriptionState(subscription)
                    }
                    .onErrorReturn { throwable ->
                        when (throwable) {
                            is NullPointerException -> SubscriptionState.Inactive
                            else -> throw throwable
                        }
                    }
                    .toFlowable()
            )
    }

    fun activateSubscribe(id: String) =
        apiService.activateSubscribe(SubscribeRequest(id)).subscribeOn(io())

    fun activateSubscriptions(id: String) =
        apiService.activateSubscriptions(SubscribeRequest(id)).subscribeOn(io())

    /**
     * Unknown remaining orders count as zero. For example, changeAllowed true with ordersRemaining
     * 3 gives true, but a null subscription or null ordersRemaining gives false.
     */
    fun canChangeSubscription(): Boolean =
        changeAllowed && (currentSubscription?.ordersRemaining ?: 0) > 0


    fun changeSubscription(currentId: String): Single<UserSubscribeResponse> =
        apiService.changeSubscription(SubscribeRequest(currentId)).subscribeOn(io())

    /**
     * The first call stores today and returns false. Later calls return true only when today is
     * strictly after the stored date, and they then store today. So within one day it returns true
     * at most once. LocalDate.toString writes the ISO form that LocalDate.parse reads back.
     */
    fun checkSubscriptionEnded(): Boolean {
        val savedShowEndDate = preferencesSubscriptions.getString("is_subscription_show_end_date")

        if (savedShowEndDate.isNullOrEmpty()) {
            saveShowEndDate(LocalDate.now().toString())
            return false
        }

        return if (LocalDate.now().isAfter(LocalDate.parse(savedShowEndDate))) {
            saveShowEndDate(LocalDate.now().toString())
            true
        } else false
    }

    /**
     * A null id throws at id!! while the request is being built, before any Single exists.
     */
    fun deleteSubscription(id: String?): Single<ActivationSubscribeSuccess> =
        apiService.deleteSubscription(SubscribeRequest(id!!)).subscribeOn(io())

    fun getPendingPayment(): SubscriptionDetails? = pendingPayment

    fun getSubscriptionSubject(): BehaviorProcessor<MenuSubscriptionUiEntity> = subscriptionSubject

    fun getCurrentSubscription(): MenuSubscriptionUiEntity? = currentSubscription

    fun getSubscriptions(): Single<SubscriptionsResponse> =
        apiService.getSubscriptions(null).subscribeOn(io())

    fun getSubscriptionStatus(): String? =
        preferencesSubscriptions.getString("is_subscription_status")

    /** Whether the "subscription activated" banner was shown already (it is shown once). */
    fun isActivationShown(): Boolean = preferencesSubscriptions.getBoolean("is_subscription_activation_shown")

    fun setActivationShown() {
        preferencesSubscriptions.putBoolean("is_subscription_activation_shown", true)
    }

    /**
     * Unlike the other calls, there is no subscribeOn here. rxSingle runs the suspend call on
     * Dispatchers.Default unless given a context.
     */
    fun getSubscriptionsV2(): Single<SubscriptionsResponseListV2> = rxSingle { apiService.getSubscription() }

    fun getUserSubscription(): Single<UserSubscribeResponse> =
        apiService.getUserSubscribe().subscribeOn(io())

    /**
     * The banner interactor is updated before the guest check, so every combined result reaches
     * it. The access rule matches checkSubscriptionStateAndSave.
     */
    private fun computeSubscriptionState(
        isGuest: Boolean,
        subscription: UserSubscribeResponse,
        availability: SubscriptionAvailabilityResponse
    ): Boolean {
        // The banner interactor is updated for guests as well
        subscriptionsBannerInteractor.update(
            subscriptionAvailabilityResponse = availability
        )

        if (isGuest) return false

        return when {
            subscription.id != null -> true
            availability.buttonText != null && availability.buttonText!!.isNotEmpty() -> true
            else -> false
        }
    }


    /**
     * For guests, emits a single false and makes no network call. Otherwise combineLatest emits
     * once all three sources have emitted. The guest flag is read again when the Observable is
     * built. Any error from either request is replaced by a single false.
     */
    fun observeSubscriptionAccess(): Observable<Boolean> {
        return if (tokenManager.isGuest()) {
            Observable.just(false)
                .subscribeOn(io())
        } else {
            Observable.combineLatest(
                apiService.getUserSubscribe().toObservable(),
                Observable.just(tokenManager.isGuest()),
                subscriptionBannerApiService.getSubscriptionAvailability().toObservable(),
                Function3 { subscription: UserSubscribeResponse,
                            isGuest: Boolean,
                            subscriptionAvailabilityResponse: SubscriptionAvailabilityResponse ->
                    computeSubscriptionState(isGuest, subscription, subscriptionAvailabilityResponse)
                }
            )
                .onErrorResumeNext(Observable.just(false).subscribeOn(io()))
                .subscribeOn(io())
        }
    }

}
