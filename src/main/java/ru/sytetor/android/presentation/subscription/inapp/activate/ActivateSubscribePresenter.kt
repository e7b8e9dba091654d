/*
 * Drives the subscription plans screen: it loads plans each time a view attaches, sends analytics
 * events, and activates a chosen plan. cardAddedCheck reads the profile's payment zone and picks
 * one of three paths: the old single-request flow, the V2 flow, or a card form flow for V2 zones
 * without a linked card. Both V2 paths send a request whose requestId is passed to
 * socketPayments.connect, and they listen on socketPayments.filteredMessages for the reply. Both
 * keep their subscriptions in the shared disposables. A reply that carries a subscription goes to
 * handleLatestPayment, which navigates only after a successful payment.
 */
package ru.sytetor.android.presentation.subscription.inapp.activate

import com.google.gson.Gson
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import moxy.InjectViewState
import org.json.JSONObject
import java.net.SocketException
import ru.sytetor.android.R
import ru.sytetor.android.network.response.errors.ApiError
import ru.sytetor.android.network.response.errors.ApiException
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponse
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponseV2
import ru.sytetor.android.network.socket.model.payments_v2.PaymentGatewaySocketModel
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.presentation.base.BasePresenter
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.EventTracker
import unnamed.ScreenNavigator
import unnamed.AppUtils
import unnamed.SubscribeManager
import unnamed.ResourceProvider
import unnamed.ProfileManager
import unnamed.PaymentManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppLogger
import unnamed.NavigateToVendingNumber
import unnamed.SubscriptionUiMapper
import unnamed.ApiErrorHandler
import unnamed.CableSocketClient
import unnamed.PaymentFormScreen
import unnamed.SubscriptionActivatedScreen
import unnamed.SubscriptionDetailsScreen
import unnamed.InfoScreen
import unnamed.InfoSection
import unnamed.PaymentApiVersion
import io.reactivex.disposables.CompositeDisposable

@InjectViewState
class ActivateSubscribePresenter(
    private val analytics: EventTracker,
    private val router: ScreenNavigator,
    private val utils: AppUtils,
    private val subscribeManager: SubscribeManager,
    private val subscriptionUiMapper: SubscriptionUiMapper,
    private val resourcesManager: ResourceProvider,
    private val errorHandler: ApiErrorHandler,
    private val paymentService: PaymentService,
    private val paymentManager: PaymentManager,
    private val profileManager: ProfileManager,
    private val socketPayments: CableSocketClient
) : BasePresenter<ActivateSubscriptionView>() {

    /**
     * Holds the subscriptions of the V2 and card form flows. It is cleared when those flows start,
     * in cardAddedCheck, and in onDestroy. The old flow and the plan loading in attachView are
     * never added here.
     */
    private var disposables = CompositeDisposable()

    /**
     * Used for a V2 zone with a linked card. The request may return the subscription at once; if
     * not, the result arrives later on the socket under the returned requestId, so the socket
     * stream is subscribed here as well.
     */
    private fun activateSubscriptionV2(currentSubscription: ActivateSubscriptionFragment.CurrentSubscription) {
        disposables.clear()
        subscribeManager.activateSubscriptions(currentSubscription.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val subscription = it.subscription

                if (subscription != null) {
                    handleLatestPayment(subscription)
                } else {
                    // With no subscription yet, the spinner stays on while the socket reply is
                    // awaited; if requestId is null, no connection is opened.
                    viewState.showLoading(true)
                    it.requestId?.let { requestId -> socketPayments.connect(requestId) }
                }
            }, {
                errorHandler.handleError(it, null)
                viewState.showLoading(false)
            }).also {
                disposables.add(it)
            }

        // Each socket message is parsed as UserSubscribeResponseV2. A message without a
        // subscription becomes an ApiException that carries its error text and code, and
        // errorHandler receives it. Gson parse failures from map reach the error callback.
        socketPayments
            .filteredMessages
            .subscribeOn(Schedulers.io())
            .map { Gson().fromJson(it, UserSubscribeResponseV2::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoading(true)
            }
            .subscribe({
                val subscription = it.message?.subscription
                if (subscription != null) {
                    handleLatestPayment(subscription)
                } else {
                    errorHandler.handleError(ApiException().apply {
                        error = it.message?.error
                        // The code is a string: "42" gives ApiError(42), while a non-numeric value
                        // such as "abc" leaves code null.
                        code = it.message?.code?.toIntOrNull()?.let { it1 -> ApiError(it1) }
                    }, null)
                }
            }, {
                errorHandler.handleError(it, null)
            }, {

            }).also {
                disposables.add(it)
            }
    }

    /**
     * Single-request flow. It runs in mainScope rather than disposables, so the clear() calls
     * elsewhere do not cancel it. The request goes on io (activateSubscribe); the view and the
     * router are called on the main thread.
     */
    private fun activateSubscriptionOldFlow(currentSubscription: ActivateSubscriptionFragment.CurrentSubscription) {
        subscribeManager.activateSubscribe(currentSubscription.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoading(true)
            }
            .doFinally {
                // Hides the spinner however the request ends: on success, on error, or when
                // mainScope cancels the collection.
                viewState.showLoading(false)
            }.toFlowable()
            .asFlow()
            .map {
                // The mapped value is Unit; the flow is collected only for the side effect of
                // navigation.
                handleLatestPayment(it)
            }
            .flowOn(Dispatchers.Main)
            .catch { error ->
                errorHandler.handleError(error, null)
            }
            .launchIn(mainScope)
    }

    /**
     * Used for a V2 zone with no linked card. updateCardV2 takes the zone's code and returns a
     * requestId, the socket is connected with it, and the gateway messages then drive the card
     * form.
     */
    private fun activateSubscriptionPaymentForm(zoneName: String, currentSubscription: ActivateSubscriptionFragment.CurrentSubscription) {
        paymentManager.updateCardV2(PaymentZone.fromString(zoneName).zoneCode())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoading(true)
            }
            .observeOn(Schedulers.io())
            .subscribe({
                // Runs on io because of the second observeOn above.
                socketPayments.connect(it.requestId)
            }, {
                errorHandler.handleError(it, null)
            }).also {
                // The clear runs after this request is subscribed, so earlier flows are disposed
                // but this request is kept.
                disposables.clear()
                disposables.add(it)
            }

        // Gateway messages are handled in order of arrival. A form URL opens the card form screen.
        // success == true marks the card as added and runs cardAddedCheck again. An error text
        // resets the router and is thrown.
        socketPayments
            .filteredMessages
            .subscribeOn(Schedulers.io())
            .map {
                Gson().fromJson(
                    it,
                    PaymentGatewaySocketModel::class.java
                ).paymentsGatewayMessage
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val paymentFormUrl = it.paymentFormUrl
                val success = it.success
                if (!paymentFormUrl.isNullOrEmpty()) {
                    // Unlike fromString above, valueOf requires zoneName to match an enum constant
                    // name exactly.
                    val paymentZone = PaymentZone.valueOf(zoneName)
                    router.pushScreen(PaymentFormScreen(paymentFormUrl, paymentZone))
                    viewState.showLoading(false)
                } else if (success == true) {
                    paymentService.setIsCardAddedLegacy(true)
                    router.reset()
                    // cardAddedCheck clears disposables, which also disposes this socket
                    // subscription while its callback is still running. The spinner then stays on
                    // for whichever flow it starts.
                    cardAddedCheck(currentSubscription)
                    viewState.showLoading(true)
                } else {
                    // If success is false or null and there is no error text, the message changes
                    // nothing and the loading state stays as it was.
                    val error = it.error
                    if (!error.isNullOrEmpty()) {
                        router.reset()
                        // RxJava's lambda subscriber catches the throw and passes it to the error
                        // callback below, which ends the subscription.
                        throw SocketException(it.error)
                    }
                }
            }, {
                errorHandler.handleError(it, null)
            }, {

            }).also {
                disposables.add(it)
            }
    }

    /**
     * Does nothing unless latest_payment_successful is true. With auto-renew enabled, it opens the
     * activated screen, using colors[0] and colors[1] as the gradient start and end, so colors
     * must be non-null and hold at least two entries. Otherwise it opens the details screen with a
     * bundle built from the response.
     */
    private fun handleLatestPayment(response: UserSubscribeResponse) {
        if (response.latest_payment_successful) {
            if (subscribeManager.isEnabled()) {
                val status = response.colors!!
                val start = status[0]
                val end = status[1]
                router.navigate(
                    NavigateToVendingNumber(),
                    SubscriptionActivatedScreen(
                        ordersRemaining = response.orders_remaining,
                        ordersCap = response.orders_cap,
                        colorStart = start,
                        colorEnd = end,
                        subId = response.id,
                        subTitle = response.title,
                        amount = response.amount
                    )
                )
            } else {
                val bundle = utils.buildSubscriptionInfo(response).toBundle()
                router.navigate(NavigateToVendingNumber(), SubscriptionDetailsScreen(bundle))
            }
        }
    }

    /**
     * Runs on every attach, not only the first, so plans are reloaded each time. Load errors are
     * only logged through ErrorLogger and are never shown to the user.
     */
    override fun attachView(view: ActivateSubscriptionView) {
        super.attachView(view)
        subscribeManager.getSubscriptions()
            .map { subscriptionUiMapper.map(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoading(true)
            }
            .doFinally {
                viewState.showLoading(false)
            }
            .safeSubscribe(ErrorLogger) {
                viewState.showSubscriptions(it)
            }
    }

    /**
     * The card flag is read once, before the asynchronous profile lookup, and that same value
     * decides the branch.
     */
    fun cardAddedCheck(currentSubscription: ActivateSubscriptionFragment.CurrentSubscription) {
        val cardAdded = paymentService.isCardAdded

        // Disposes any running V2 or card form flow, including the socket listener that calls this
        // method after a card is added.
        disposables.clear()
        profileManager.getLocalProfile()
            .map { it.attributes.zone }
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(
                onError = {
                    errorHandler.handleError(it, "subscription_plans_list")
                },
                // Picks the activation flow by the profile's payment zone and whether a card is linked
                onSuccess = { zone ->
                    val paymentZone = zone ?: PaymentZone.getDefault().name

                    when (PaymentApiVersion.fromZone(paymentZone)) {
                        // A missing zone falls back to the default zone's name. In the old API
                        // without a card, the user is asked to add one and the spinner stops.
                        // Versions other than OLD and V2 do nothing.
                        PaymentApiVersion.OLD -> if (!cardAdded) {
                            viewState.showBankCardDialog()
                            viewState.showLoading(false)
                        } else {
                            activateSubscriptionOldFlow(currentSubscription)
                        }
                        // In V2, a missing card opens the card form flow; otherwise the
                        // subscription is activated directly.
                        PaymentApiVersion.V2 -> if (!cardAdded) {
                            activateSubscriptionPaymentForm(paymentZone, currentSubscription)
                        } else {
                            activateSubscriptionV2(currentSubscription)
                        }
                        else -> Unit
                    }
                }
            )
    }

    fun closePlansList() {
        analytics.trackEvent("subscription_plans_list_close")
        // Closing resets the router to its start rather than popping one screen.
        router.reset()
    }

    fun onHowItWorksClick() {
        analytics.trackEvent("subscription_plans_list_how_it_works")
        router.pushScreen(
            InfoScreen(InfoSection.SUBSCRIPTION_INFO.toString(), headerText = resourcesManager.getString(R.string.subscriptions))
        )
    }

    /**
     * Sends the chosen plan's id, title, price and currency as event properties.
     */
    fun logBuyEvent(currentSubscription: ActivateSubscriptionFragment.CurrentSubscription) {
        val properties = JSONObject()
        properties.put("plan_id", currentSubscription.id)
        properties.put("plan_title", currentSubscription.title)
        properties.put("price", currentSubscription.price)
        properties.put("currency", currentSubscription.currency)
        analytics.trackEventWithProperties("subscription_plans_list_buy", properties)
    }

    fun setAutoRenewEnabled(enabled: Boolean) {
        // This flag is what handleLatestPayment checks to choose between the activated screen and
        // the details screen.
        subscribeManager.setEnabled(enabled)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the disposables are cleared here; the old flow runs in mainScope.
        disposables.clear()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy keeps viewState across reattachments, so errorHandler is given it only once.
        errorHandler.attachView(viewState)

        analytics.trackEvent("subscription_plans_list")
    }

    /**
     * Wraps the base helper so that a Single can be subscribed with named error and success
     * callbacks.
     */
    private fun <T : Any> Single<T>.safeSubscribe(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) =
        safeSubscribeSingle(this, onError, onSuccess)

    /**
     * Passes an empty lambda as the second argument of safeSubscribeMaybe, next to the error and
     * success callbacks.
     */
    private fun <T> Maybe<T>.safeSubscribe(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) =
        safeSubscribeMaybe(this, {}, onError, onSuccess)

    /**
     * The error callback for plan loading; it only logs the exception.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            AppLogger.logException(it)
        }
    }
}
