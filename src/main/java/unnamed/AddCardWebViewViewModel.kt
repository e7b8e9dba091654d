/*
 * Drives the add-card web view screen. Once setPaymentArguments has run and a Load intent arrives,
 * it requests a payment link for the chosen zone and publishes it as VpnCheckState.Finished,
 * together with whether a VPN is active. Later results from the same flow either dismiss the state
 * with an error or navigate back, sending a result first on success. Teardown in onCleared cancels
 * coroutines, unbinds the error handler and disconnects the payment socket, and it also runs on
 * every back navigation.
 */
package unnamed

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import ru.sytetor.android.payments.AddCardResult
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.presentation.payment.card.PaymentZone

class AddCardWebViewViewModel(
    private val paymentService: PaymentService,
    private val router: ScreenNavigator,
    private val socketPayments: CableSocketClient,
    private val sendAnalUseCase: SendAnalyticsUseCase,
    private val errorHandler: ViewModelApiErrorHandler,
    private val botManager: MessengerBotLauncher,
    private val vpnStatusManager: NetworkCapabilityChecker,
    routingStackHolder: RoutingStackHolder,
    private val openUrlUseCase: OpenUrlUseCase,
) : MviViewModel<VpnCheckState, AddCardWebViewIntent, AddCardWebViewEffect>(
    VpnCheckState.Idle.INSTANCE
), UiEffectHandler {

    /**
     * Set only in setPaymentArguments; loadPaymentLink and its error path read it, so using them
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentZone: PaymentZone
    private var paymentZoneName = ""
    private lateinit var paymentSystem: String

    init {
        errorHandler.bind(this)
        // Registers the screen with empty arguments and hands onCleared as its callback, so the
        // routing side can trigger the same teardown.
        routingStackHolder.navigateTo(WebCardScreen("", "")) {
            onCleared()
        }
    }

    /**
     * Tears down before resetting the router, so running work is cancelled and the payment socket
     * is closed before the screen is left.
     */
    private fun navigateBack() {
        onCleared()
        router.reset()
    }

    private fun loadPaymentLink() {
        ioCoroutine(errorHandler { e -> showError(e, paymentZone) }) {
            // The zone code picks the API: V1 zones send only the zone, and every other version
            // also sends paymentSystem.
            when (PaymentApiVersion.fromZone(paymentZone.zoneCode())) {
                PaymentApiVersion.V1 -> paymentService.addCardV1(paymentZone)
                else -> paymentService.addCardV2(paymentZone, paymentSystem)
            }
                .onStart { setState { VpnCheckState.Idle.INSTANCE } }
                .onEach { result ->
                    when (result) {
                        is AddCardResult.PaymentLinkReceived -> {
                            // The VPN flag is read once here; updateVpnStatus and vpnShowed change
                            // it later while keeping the link.
                            setState { VpnCheckState.Finished(result.url, vpnStatusManager.isVpnActive()) }
                        }
                        is AddCardResult.Success -> {
                            sendEffect(AddCardWebViewEffect.CardUpdated)
                            // Posts Unit under this key before leaving, so the previous screen can
                            // react to the new card.
                            router.sendResult("key_card_updated_successfully", Unit)
                            navigateBack()
                        }
                        is AddCardResult.Cancel -> {
                            navigateBack()
                        }
                        is AddCardResult.Fail -> {
                            setState { VpnCheckState.Dismissed.INSTANCE }
                            // A null message becomes an empty string, so the effect always carries
                            // text.
                            sendEffect(AddCardWebViewEffect.ShowError(result.message ?: ""))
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
        setState { VpnCheckState.Dismissed.INSTANCE }
        errorHandler.handleError(e, null, zone.paymentSystem)
    }

    /**
     * Logs the alert, then, only if a link is shown, waits 5000 ms and clears the VPN flag on
     * whatever Finished state exists by then.
     */
    private fun vpnShowed() {
        sendAnalUseCase.sendEvent("add_card_web_view_vpn_alert_show ", emptyMap())
        viewModelScope.launch {
            val state = state
            if (state is VpnCheckState.Finished) {
                delay(5000)
                // Re-read after the delay because a new link may have arrived meanwhile; if the
                // state left Finished, nothing is written.
                val current = this@AddCardWebViewViewModel.state
                if (current is VpnCheckState.Finished) {
                    setState { current.copy(current.link, false) }
                }
            }
        }
    }

    override fun handleUiEffect(uiEffect: UiEffectSource) {
        when (uiEffect) {
            is UiEffectSource.ErrorEffect -> sendEffect(AddCardWebViewEffect.ShowError(uiEffect.message ?: ""))
        }
    }

    /**
     * Called directly from navigateBack and from the routing callback, as well as by the
     * framework.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.coroutineContext.cancel()
        errorHandler.unbind()
        socketPayments.disconnect()
    }

    /**
     * Acts only while a link is shown, e.g. Finished(link, true) becomes Finished(link, false)
     * once the VPN is off.
     */
    fun updateVpnStatus() {
        val state = state
        if (state is VpnCheckState.Finished) {
            setState { state.copy(state.link, vpnStatusManager.isVpnActive()) }
        }
    }

    /**
     * Must run before the Load intent, since it sets the two lateinit fields that loadPaymentLink
     * reads.
     */
    fun setPaymentArguments(argumentPaymentZone: String, argumentPaymentSystem: String) {
        paymentZone = PaymentZone.valueOf(argumentPaymentZone)
        paymentSystem = argumentPaymentSystem
        paymentZoneName = PaymentApiVersion.fromZone(argumentPaymentZone).name
    }

    override suspend fun onIntent(intent: AddCardWebViewIntent) {
        when (intent) {
            is AddCardWebViewIntent.Load -> {
                loadPaymentLink()
            }
            AddCardWebViewIntent.CloseClick -> {
                navigateBack()
            }
            AddCardWebViewIntent.VpnVisible -> {
                vpnShowed()
            }
            is AddCardWebViewIntent.OpenUrl -> {
                openUrlUseCase.open(intent.url)
                // After the URL is handed off, the state returns to Idle.
                setState { VpnCheckState.Idle.INSTANCE }
            }
        }
    }

    fun logEvent(event: String, zone: PaymentZone) {
        Timber.d("AddCardWebView zone: $zone")
        sendAnalUseCase.sendEvent(event, mapOf("payment_system" to zone.paymentSystem))
    }

    fun shouldOverrideUrl(url: String): Boolean {
        return when {
            // Checked first: a URL with this marker is passed out as OpenUrl, but only when the
            // launcher reports the related app installed.
            botManager.isSberbankInstalled() && url.contains("sbersafe_sberid") -> {
                sendEffect(AddCardWebViewEffect.OpenUrl(url))
                true
            }
            Regex("^bank\\d+://.+").matches(url) -> {
                sendEffect(AddCardWebViewEffect.OpenBrowser(url))
                true
            }
            else -> url.contains("powerbank.example")
        }
    }
}
