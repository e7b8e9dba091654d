/*
 * Decides which ways of adding a payment method (bank card, SberPay, SBP) the screen shows, and
 * handles taps on them. On creation it fetches the user profile once on the IO dispatcher and
 * combines it with the socket stream of active orders. Each order update rebuilds a Success state
 * from the mode, the profile zone and the first active order. Taps send analytics, then navigate,
 * emit a UI effect or run the SberPay add-card flow. The profile fetch also fills userPaymentZone,
 * which the bank card handler reads.
 */
package ru.sytetor.android.payments.payment_ways

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import ru.sytetor.android.R
import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket
import ru.sytetor.android.payments.AddCardViaSberPayResult
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.presentation.payment.card.PaymentZone
import spay.sdk.SPaySdkApp
import spay.sdk.api.SdkReadyCheckResult
import kotlinx.coroutines.reactive.asFlow
import unnamed.SendAnalyticsUseCase
import unnamed.GetProfileRemoteUseCase
import unnamed.LeaseStatus
import unnamed.MviViewModel
import unnamed.OrderSocketClient
import unnamed.WebCardScreen
import unnamed.ResourceProvider
import unnamed.ScreenNavigator
import unnamed.ProfileUi
import unnamed.ZoneEligibility
import unnamed.PaymentApiVersion

/**
 * The mode and parentScreen given at creation select the visibility rules and the analytics event
 * names; the screen starts in Progress.
 */
class PaymentWaysViewModel(
    val mode: PaymentWaysMode,
    private val parentScreen: ParentScreen,
    private val paymentService: PaymentService,
    private val getProfileRemoteUseCase: GetProfileRemoteUseCase,
    private val sendAnalUseCase: SendAnalyticsUseCase,
    private val socketManager: OrderSocketClient,
    val resourcesManager: ResourceProvider,
    private val router: ScreenNavigator,
) : MviViewModel<PaymentWaysState, PaymentWaysIntent, PaymentWaysUiEffect>(PaymentWaysState.Progress) {

    companion object {
        /**
         * The property string is sent as the "payment_way" analytics parameter.
         */
        enum class AnalyticsPaymentWay(val property: String) {
            BANK_CARD("Card"), SBER_PAY("SberPay"), SPB("SBP")
        }

        /**
         * Adapts the injected Factory to ViewModelProvider so that mode and parentScreen reach the
         * constructor; the unchecked cast assumes the requested class is this ViewModel.
         */
        fun factory(
            factory: Factory,
            mode: PaymentWaysMode,
            parentScreen: ParentScreen,
        ) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.create(mode, parentScreen) as T
        }

        interface Factory {
            fun create(
                mode: PaymentWaysMode,
                parentScreen: ParentScreen,
            ): PaymentWaysViewModel
        }
    }

    /**
     * Assigned on Main inside fetchUserProfile; onBankCardClicked reads it whenever the mode is
     * not SwitchZone.
     */
    lateinit var userPaymentZone: PaymentZone

    /**
     * Written from the IO coroutine and read when init restarts; it is cancelled first so that a
     * retry does not leave two collectors setting state.
     */
    @Volatile
    private var initJob: Job? = null

    /**
     * Any uncaught failure in a coroutine launched with this handler switches the screen to Error,
     * from which RetryClicked restarts loading.
     */
    private val errorHandler = errorHandler { _ ->
        setState { PaymentWaysState.Error }
    }

    init {
        // Analytics
        if (parentScreen == ParentScreen.MAIN_SCREEN) {
            sendAnalUseCase.sendEvent("main_screen_add_card_show", emptyMap())
        }
        handleInitState()
    }

    override suspend fun onIntent(intent: PaymentWaysIntent) {
        super.onIntent(intent)
        when (intent) {
            is PaymentWaysIntent.BankCardClicked -> onBankCardClicked()
            is PaymentWaysIntent.RetryClicked -> onRetryClicked()
            is PaymentWaysIntent.SberPayClicked -> onSberPayClicked()
            is PaymentWaysIntent.SbpPayClicked -> onSpbPayClicked()
        }
    }

    /**
     * The network call runs on IO, while the zone is stored on Main before the profile is
     * returned.
     */
    private suspend fun fetchUserProfile() = withContext(Dispatchers.IO) {
        val response = getProfileRemoteUseCase.execute()
        withContext(Dispatchers.Main) {
            userPaymentZone = response.zone()
        }
        response
    }

    private fun handleInitState() {
        initJob?.cancel()
        ioCoroutine(errorHandler) {
            initJob = coroutineContext[Job]
            // The profile is fetched once, eagerly, before combine starts. The resulting flow
            // emits that single value, so every later socket emission is paired with the same
            // profile.
            val singleProfile = flowOf(fetchUserProfile())
            // Only orders whose status equals the ACTIVE value are kept. The reactive stream
            // becomes a Flow through asFlow.
            val activeOrdersSocket = socketManager.ordersFlowable.map { orders ->
                orders.filter { order -> order.statusOrder == LeaseStatus.ACTIVE.value() }
            }.asFlow()

            combine(singleProfile, activeOrdersSocket) { profile, activeOrders ->
                profile to activeOrders
            }.collect { (profile, activeOrders) ->
                val successState = buildSuccessState(profile, activeOrders)
                // State is published on Main even though the build ran on IO.
                withContext(Dispatchers.Main) {
                    setState { successState }
                }
            }
        }
    }

    /**
     * Note the mapping: showCardOfSberPay feeds the SberPay button, and showSberPayButton feeds
     * the SBP button. The latter defaults to the zone's SberPay flag, which is what the Add mode
     * and the ineligible Edit branch keep.
     */
    private suspend fun buildSuccessState(
        profile: ProfileUi,
        activeOrders: List<OrderSocket>,
    ): PaymentWaysState.Success {
        val isSberPayEnable = profile.zone().isSberPayEnabled()
        var showCardOfSberPay = false
        var showNewCardButton: Boolean
        var showSberPayButton = isSberPayEnable
        when (mode) {
            is PaymentWaysMode.SwitchZone -> {
                showNewCardButton = true
                // In SwitchZone mode the card is always shown. SBP is shown only when newZone
                // equals "RUS_SBER", and SberPay additionally needs the SDK to report Ready.
                val showSberPay = mode.newZone == "RUS_SBER"
                showSberPayButton = showSberPay
                if (showSberPay) showCardOfSberPay = isSberAppInstalled()
            }

            is PaymentWaysMode.Edit -> {
                // Only the first active order decides. Example: in zone RUS_SBER with SberPay
                // enabled and an order paid by card or SberPay, the card button shows, SberPay
                // shows if the SDK is ready, and SBP shows only if the order is paid by SBP.
                if (activeOrders.isNotEmpty()) {
                    // Available ways depend on how the current active order is paid
                    val firstOrder = activeOrders.first()
                    showNewCardButton =
                        (profile.zone() != PaymentZone.RUS_SBER && firstOrder.isPaidByCard)
                                || (isSberPayEnable && firstOrder.isPaidByCardOrSberPay)
                    if (isSberPayEnable && firstOrder.isPaidByCardOrSberPay) {
                        showCardOfSberPay = isSberAppInstalled()
                    }
                    showSberPayButton = isSberPayEnable && firstOrder.isPaidBySbp
                } else {
                    // With no active orders and an eligible profile, the card-pay flag swaps the
                    // buttons. If it is true, card and SberPay are hidden and SBP is shown; if it
                    // is false, card (and SberPay when enabled and installed) is shown and SBP is
                    // hidden.
                    val quasaViaEnabled = profile.zone().isCardPayEnabled()
                    if (ZoneEligibility.check(profile)) {
                        showNewCardButton = !quasaViaEnabled
                        if (isSberPayEnable) showCardOfSberPay = isSberAppInstalled() && !quasaViaEnabled
                        showSberPayButton = quasaViaEnabled
                    } else {
                        showNewCardButton = true
                        if (isSberPayEnable) showCardOfSberPay = isSberAppInstalled()
                    }
                }
            }

            is PaymentWaysMode.Add -> {
                showNewCardButton = true
                if (isSberPayEnable) showCardOfSberPay = isSberAppInstalled()
            }
        }
        // Add mode gets the new-card title and the subtitle; the other modes share the generic
        // title.
        val title = resourcesManager.getString(
            if (mode is PaymentWaysMode.Add) R.string.screen_subscription_title_new_card else R.string.payment_ways_title
        )
        return PaymentWaysState.Success(
            title = title,
            isSubtitleVisible = mode is PaymentWaysMode.Add,
            isBankCardButtonVisible = showNewCardButton,
            isSberPayButtonVisible = showCardOfSberPay,
            isSbpPayButtonVisible = showSberPayButton,
        )
    }

    /**
     * Suspends until the SPay SDK check calls back, and yields true only for a Ready result.
     */
    internal suspend fun isSberAppInstalled(): Boolean =
        suspendCoroutine { continuation ->
            SPaySdkApp.getInstance().isReadyForSPaySdk(resourcesManager.context()) {
                val isInstalled = it is SdkReadyCheckResult.Ready
                continuation.resume(isInstalled)
            }
        }

    private fun onBankCardClicked() {
        sendPaymentWayAnalytics(AnalyticsPaymentWay.BANK_CARD)
        // SwitchZone pays in the target zone, other modes in the profile's zone. The OLD API
        // version shows a dialog effect, and any other version replaces the root with the web card
        // screen.
        val zone = (mode as? PaymentWaysMode.SwitchZone)?.newZone ?: userPaymentZone.zoneCode()
        when (PaymentApiVersion.fromZone(zone)) {
            PaymentApiVersion.OLD -> sendEffect(
                PaymentWaysUiEffect.ShowQuasaViaDialog(
                    isSwitchZone = mode is PaymentWaysMode.SwitchZone
                )
            )

            else -> router.setRootScreen(WebCardScreen(zone, "web_card"))
        }
    }

    private fun onRetryClicked() {
        // The retry path sets Progress itself, and handleInitState cancels the previous load.
        setState { PaymentWaysState.Progress }
        handleInitState()
    }

    private fun onSberPayClicked() {
        // The current state is saved so that, once the flow hands off to the SberPay SDK, the
        // buttons come back instead of the spinner.
        val lastSuccessState = state
        setState { PaymentWaysState.Progress }
        sendPaymentWayAnalytics(AnalyticsPaymentWay.SBER_PAY)
        ioCoroutine(errorHandler) {
            // The argument is the app's return deep link for the SberPay flow.
            paymentService.addCardViaSberPay("ru.sytetor://main").collect { action ->
                when (action) {
                    is AddCardViaSberPayResult.ProceedToSberPaySdk -> {
                        sendEffect(
                            PaymentWaysUiEffect.PayWithBankInvoiceId(
                                action.bankInvoiceId,
                                action.merchantLogin,
                                action.mdOrder
                            )
                        )
                        setState { lastSuccessState }
                    }

                    is AddCardViaSberPayResult.Success -> {
                        // On Success only the effect is sent; the state stays whatever was last
                        // set.
                        sendEffect(PaymentWaysUiEffect.CardAddedSuccessfully)
                    }

                    is AddCardViaSberPayResult.Error -> {
                        setState { PaymentWaysState.Error }
                    }
                }
            }
        }
    }

    private fun onSpbPayClicked() {
        sendPaymentWayAnalytics(AnalyticsPaymentWay.SPB)
        // SBP always uses the SBP zone code, whatever the user's zone.
        router.setRootScreen(WebCardScreen(PaymentZone.SBP.zoneCode(), "sbp"))
    }

    private fun sendPaymentWayAnalytics(way: AnalyticsPaymentWay) {
        // Edit mode always uses the change-payment event; other modes pick the event by parent
        // screen. Example: SberPay tapped in Add mode from PAYMENT_METHODS_SCREEN sends
        // "my_payment_method_add_card" with payment_way=SberPay.
        val event = if (mode is PaymentWaysMode.Edit) {
            "change_payment_add_card"
        } else when (parentScreen) {
            ParentScreen.MAIN_SCREEN, ParentScreen.CHECK_VENDING_SCREEN, ParentScreen.BUY_SUBSCRIPTION -> "main_screen_add_card"
            ParentScreen.PAYMENT_METHODS_SCREEN -> "my_payment_method_add_card"
        }
        sendAnalUseCase.sendEvent(event, mapOf("payment_way" to way.property))
    }

    override fun onCleared() {
        // The close event is sent before super.onCleared, mirroring the show event from init.
        if (parentScreen == ParentScreen.MAIN_SCREEN) {
            sendAnalUseCase.sendEvent("main_screen_add_card_close", emptyMap())
        }
        super.onCleared()
    }
}
