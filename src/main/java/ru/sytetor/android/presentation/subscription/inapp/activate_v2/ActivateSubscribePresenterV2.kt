/*
 * Loads the first subscription plan and buys it. onFirstViewAttach fetches the plans while showing
 * loading. onBuyClick either opens the payment ways when no card is linked, resuming through
 * onScreenPaused and onScreenResumed once one is added, or starts the purchase request and listens
 * on the payments socket, with both streams held in one CompositeDisposable. A subscription from
 * either the reply or the socket goes to onPurchased, which clears both streams, marks the
 * subscription active if the latest payment succeeded, and then resets or opens the activated
 * screen. Failures go to the error handler under "subscription_buy".
 */
package ru.sytetor.android.presentation.subscription.inapp.activate_v2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import moxy.InjectViewState
import ru.sytetor.android.network.response.errors.ApiError
import ru.sytetor.android.network.response.errors.ApiException
import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponseV2
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponse
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.ApiErrorHandler
import unnamed.CableSocketClient
import unnamed.EventTracker
import unnamed.ScreenNavigator
import unnamed.SubscribeManager
import unnamed.SubscriptionActivatedScreen
import unnamed.SubscriptionStatus
import unnamed.UserSubscribeJsonValidator
import unnamed.UserSubscribeResponseV2Parser
import unnamed.WebViewScreenKey

/**
 * Buying the subscription plan that ActivateSubscriptionFragmentV2 offers: the plan is loaded
 * (api/v2/subscriptions), the user confirms, and the purchase (POST api/v2/subscriptions) is
 * charged to the user's card; its result comes in the reply or later on the payments socket under
 * the reply's request id. With no card linked, the payment ways sheet opens first, and the
 * purchase goes on when the screen is back with a card.
 */
@InjectViewState
class ActivateSubscribePresenterV2(
    private val analytics: EventTracker,
    private val router: ScreenNavigator,
    private val subscribeManager: SubscribeManager,
    private val errorHandler: ApiErrorHandler,
    private val paymentService: PaymentService,
    private val paymentsSocket: CableSocketClient,
) : BasePresenter<ActivateSubscriptionViewV2>() {

    /** Result codes of the error dialog's action button. */
    val resultCodeFlow = MutableSharedFlow<String>()

    /**
     * Set through setShow; the banner-show event is logged only if this is already true when a
     * plan arrives.
     */
    private var isShow = false
    /**
     * When true, a successful purchase leaves with router.reset instead of opening the activated
     * screen.
     */
    private var shouldReturnBack = false
    private var sourceMoveEvent: String? = null
    private var subscription: SubscriptionsResponseV2? = null
    /** The user chose to buy with no card linked: the purchase waits for one. */
    private var awaitingCard = false
    /**
     * Set by onScreenPaused so that onScreenResumed can tell a return from another screen apart
     * from the first resume.
     */
    private var paused = false
    /**
     * Holds the purchase request and the socket listener together so a single clear cancels both;
     * it is cleared on each new attempt, on purchase and on destroy.
     */
    private val purchase = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        errorHandler.attachView(viewState)
        safeSubscribeSingle(
            subscribeManager.getSubscriptionsV2()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) },
            { errorHandler.handleError(it, "subscription_plans_list") },
            { response ->
                val plan = response.subscriptions.firstOrNull()
                // Only the first plan is kept; an empty list leaves subscription null, which shows
                // the error state and makes onBuyClick return at once.
                subscription = plan
                viewState.showError(plan == null)
                if (plan != null) {
                    viewState.showSubscription(plan)
                    if (isShow) {
                        analytics.trackEventWithPairs("subscription_approve_banner_show", "source" to sourceMoveEvent.orEmpty())
                    }
                }
            }
        )
    }

    fun setShow(show: Boolean) {
        isShow = show
    }

    fun setShouldReturnBack(returnBack: Boolean) {
        shouldReturnBack = returnBack
    }

    fun setSourceMoveEvent(source: String?) {
        sourceMoveEvent = source
    }

    fun logEvent(event: String) {
        analytics.trackEvent(event)
    }

    fun onScreenPaused() {
        paused = true
    }

    /** Back from the payment ways with a card: the awaited purchase goes on. */
    fun onScreenResumed() {
        // All three conditions must hold. For example, a pause with no purchase waiting, or a
        // return without a card, does nothing, and paused is reset either way.
        if (paused && awaitingCard && paymentService.isCardAdded) {
            awaitingCard = false
            onBuyClick()
        }
        paused = false
    }

    fun onCloseClick() {
        analytics.trackEvent("subscription_plans_list_close")
        router.reset()
    }

    fun onHowItWorkClick(url: String) {
        analytics.trackEvent("subscription_plans_list_how_it_works")
        // The plan's own url wins when it is non-empty; a null or empty one falls back to the url
        // passed in.
        router.setRootScreen(WebViewScreenKey(subscription?.url?.takeIf { it.isNotEmpty() } ?: url))
    }

    fun onErrorDialogNegativeClick() {
        analytics.trackEvent("subscription_payment_error_close")
    }

    fun onBuyClick() {
        // With no plan loaded yet, or none offered, the tap is ignored.
        val plan = subscription ?: return
        analytics.trackEventWithPairs("subscription_approve_banner_buy", "plan_id" to plan.id)
        if (!paymentService.isCardAdded) {
            // Remembers the tap so onScreenResumed calls this method again once a card is added.
            awaitingCard = true
            viewState.showPaymentWays(PaymentWaysMode.Add)
            return
        }
        // Drops any earlier attempt so repeated taps never leave two requests and two socket
        // listeners running.
        purchase.clear()
        viewState.showLoading(true)
        purchase.add(
            subscribeManager.activateSubscriptions(plan.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val subscription = response.subscription
                    // Without a subscription in the reply, the result comes on the socket.
                    if (subscription != null) {
                        onPurchased(subscription)
                    } else {
                        // The socket is connected with the reply's request id, and the listener
                        // added below picks up the result; a null request id connects nothing.
                        response.requestId?.let { paymentsSocket.connect(it) }
                    }
                }, {
                    viewState.showLoading(false)
                    errorHandler.handleError(it, "subscription_buy")
                })
        )
        // The socket listener is subscribed in the same call as the request. It keeps only
        // messages that pass the validator and parse into a non-null message.
        purchase.add(
            paymentsSocket.filteredMessages
                .filter(UserSubscribeJsonValidator)
                .map(UserSubscribeResponseV2Parser)
                .filter { it.message != null }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val message = response.message!!
                    // Gson leaves the subscription null when the bank declined the payment.
                    val subscription: UserSubscribeResponse? = message.subscription
                    if (subscription != null) {
                        onPurchased(subscription)
                    } else {
                        viewState.showLoading(false)
                        // Builds an ApiException from the socket's error and code; a code that is
                        // not a number, such as "E12", gives a null code.
                        errorHandler.handleError(ApiException().apply {
                            error = message.error
                            code = message.code?.toIntOrNull()?.let { ApiError(it) }
                        }, "subscription_buy")
                    }
                }, {
                    viewState.showLoading(false)
                    errorHandler.handleError(it, "subscription_buy")
                })
        )
    }

    /** A paid subscription opens the activated screen, or goes back where the user came from. */
    private fun onPurchased(subscription: UserSubscribeResponse) {
        // Clearing first stops the socket listener and any pending request, so a late message
        // cannot run this method a second time.
        purchase.clear()
        viewState.showLoading(false)
        // An unsuccessful latest payment only hides the loading indicator: the status is not
        // changed and there is no navigation.
        if (!subscription.latest_payment_successful) {
            return
        }
        subscribeManager.setSubscriptionStatus(SubscriptionStatus.ACTIVE.value)
        if (shouldReturnBack) {
            router.reset()
            return
        }
        // Missing colors fall back to grey; a list with one color uses it as the start and #808080
        // as the end.
        val colors = subscription.colors.orEmpty()
        router.setRootScreen(
            SubscriptionActivatedScreen(
                ordersRemaining = subscription.orders_remaining,
                ordersCap = subscription.orders_cap,
                colorStart = colors.getOrElse(0) { "#808080" },
                colorEnd = colors.getOrElse(1) { "#808080" },
                subId = subscription.id,
                subTitle = subscription.title,
                amount = subscription.amount
            )
        )
    }

    override fun onDestroy() {
        // Disposes the pending request and the socket listener so no callback reaches the view
        // state after the presenter is gone.
        purchase.clear()
        super.onDestroy()
    }
}
