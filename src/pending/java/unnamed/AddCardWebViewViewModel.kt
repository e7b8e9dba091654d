package unnamed

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import ru.sytetor.android.payments.AddCardResult
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.presentation.payment.card.PaymentZone

class AddCardWebViewViewModel(
    private val paymentService: PaymentService,
    private val router: ScreenNavigator,
    private val socketPayments: SocketPayments,
    private val sendAnalUseCase: AnalyticsTracker2,
    private val errorHandler: ApiErrorHandler2,
    private val botManager: MessengerBotLauncher,
    private val vpnStatusManager: NetworkCapabilityChecker,
    routingStackHolder: ScreenNavigator2,
    private val openUrlUseCase: OpenUrlUseCase,
) : MviViewModel<VpnCheckState, AddCardWebViewIntent, AddCardWebViewEffect>(
    VpnCheckState.Idle
), UiEffectHandler {

    /**
     * setPaymentArguments must run before LoadPaymentLink; reading these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentZone: PaymentZone
    private var paymentZoneName = ""
    private lateinit var paymentSystem: String

    init {
        errorHandler.bind(this)
        // Whenever this callback runs, onCleared cancels the scope, unbinds the error handler and
        // closes the socket.
        routingStackHolder.navigateTo(RouteKey("", "")) {
            onCleared()
        }
    }

    private fun navigateBack() {
        // onCleared runs first, so the socket is closed before the router is reset.
        onCleared()
        router.reset()
    }

    private fun loadPaymentLink() {
        // Every load sets Idle when collection starts, and an exception from the flow ends in
        // showError, which sets Dismissed.
        ioCoroutine {
            // The zone code alone picks the version, and only the V2 call uses paymentSystem.
            when (PaymentSystemType.fromZone(paymentZone.zoneCode)) {
                PaymentSystemType.V1 -> paymentService.addCardV1(paymentZone)
                PaymentSystemType.V2 -> paymentService.addCardV2(paymentZone, paymentSystem)
            }
                .onStart { setState(VpnCheckState.Idle) }
                .onEach { result ->
                    when (result) {
                        is AddCardResult.PaymentLinkReceived -> {
                            // VPN status is read once here, and updateVpnStatus refreshes it
                            // later.
                            setState(VpnCheckState.Finished(result.value, vpnStatusManager.isVpnActive()))
                        }
                        is AddCardResult.Success -> {
                            uiEffect(AddCardWebViewEffect.CardUpdated)
                            // The result is stored before navigateBack resets the router.
                            router.setResult("key_card_updated_successfully", Unit)
                            navigateBack()
                        }
                        is AddCardResult.Cancel -> {
                            navigateBack()
                        }
                        is AddCardResult.Fail -> {
                            setState(VpnCheckState.Dismissed)
                            // A null message is shown as an empty string.
                            uiEffect(AddCardWebViewEffect.ShowError(result.message ?: ""))
                        }
                    }
                }
                .catch { e ->
                    showError(e, paymentZone)
                }
                .collect()
        }
    }

    private fun showError(e: Throwable, zone: PaymentZone) {
        setState(VpnCheckState.Dismissed)
        errorHandler.handleError(e, null, zone.systemName())
    }

    private fun vpnShowed() {
        sendAnalUseCase.trackEvent("add_card_web_view_vpn_alert_show ")
        viewModelScope.launch {
            val state = state
            if (state is VpnCheckState.Finished) {
                // After 5000 ms the alert flag is cleared, and nothing happens unless the state
                // was Finished when the alert showed.
                delay(5000)
                setState(state.copy(vpnActive = false))
            }
        }
    }

    override fun handleUiEffect(uiEffect: UiEffectSource) {
        when (uiEffect) {
            is UiEffectSource.Message -> this.uiEffect(AddCardWebViewEffect.ShowError(uiEffect.message ?: ""))
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.coroutineContext.cancel()
        errorHandler.unbind()
        socketPayments.close()
    }

    fun updateVpnStatus() {
        val state = state
        if (state is VpnCheckState.Finished) {
            // Only a Finished state is refreshed, so Idle and Dismissed stay as they are.
            setState(state.copy(vpnActive = vpnStatusManager.isVpnActive()))
        }
    }

    fun setPaymentArguments(argumentPaymentZone: String, argumentPaymentSystem: String) {
        // valueOf throws IllegalArgumentException for a name that PaymentZone does not declare.
        paymentZone = PaymentZone.valueOf(argumentPaymentZone)
        paymentSystem = argumentPaymentSystem
        paymentZoneName = PaymentSystemType.fromZone(argumentPaymentZone).name
    }

    override suspend fun onIntent(intent: AddCardWebViewIntent) {
        when (intent) {
            is AddCardWebViewIntent.LoadPaymentLink -> {
                loadPaymentLink()
            }
            AddCardWebViewIntent.BackPressed -> {
                navigateBack()
            }
            AddCardWebViewIntent.VpnShown -> {
                vpnShowed()
            }
            is AddCardWebViewIntent.OpenUrl -> {
                openUrlUseCase.open(intent.url)
                setState(VpnCheckState.Idle)
            }
        }
    }

    fun logEvent(event: String, zone: PaymentZone) {
        Logger2.log("AddCardWebView zone: $zone")
        sendAnalUseCase.trackEvent(event, mapOf("payment_system" to zone.systemName()))
    }

    fun shouldOverrideUrl(url: String): Boolean {
        // Returning true means the URL is handled here, and any other URL outside the
        // powerbank.example host returns false.
        return when {
            botManager.isSberbankInstalled() && url.contains("sbersafe_sberid") -> {
                uiEffect(AddCardWebViewEffect.OpenSberId(url))
                true
            }
            Regex("^bank\\d+://.+").matches(url) -> {
                uiEffect(AddCardWebViewEffect.OpenBank(url))
                true
            }
            else -> url.contains("powerbank.example")
        }
    }
}
