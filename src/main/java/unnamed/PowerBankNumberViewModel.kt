/*
 * Runs the vending number input screen as an MVI view model: intents from the view update state,
 * and a number that passes the length rules is looked up through the repository. A machine that is
 * found is mapped, stored in powerBankManager, and the flow moves on to the payment amount screen.
 * Lookup failures become error effects, and a retry prompt appears after repeated errors. Rx
 * subscriptions started in init are held in disposables and released in onCleared, while lookups
 * run in viewModelScope.
 */
package unnamed

import ru.sytetor.android.R
import androidx.lifecycle.viewModelScope
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException
import retrofit2.HttpException
import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.network.response.location.id.VendingWrapper
import ru.sytetor.android.payments.PaymentService

class VendingNumberViewModel(
    private val router: ScreenNavigator,
    private val vendingRepository: VendingRepository,
    private val analyticsManager: EventTracker,
    private val powerBankManager: PowerBankManager,
    private val paymentService: PaymentService,
    private val remoteManager: RemoteConfigManager,
    profileManager: ProfileManager,
    private val subscribeManager: SubscribeManager,
    private val errorHandler: ViewModelApiErrorHandler,
    private val resourcesManager: ResourceProvider,
    private val sendAnalUseCase: SendAnalyticsUseCase,
    private val networkHelper: NetworkHelper,
    private val getGeoLocationPermissionDialog: GeoLocationPermissionDialog,
    private val mainStore: MainStore,
    private val vendingMapper: VendingMapper
) : MviViewModel<PowerBankNumberState, PowerBankNumberIntent, PowerBankNumberEffect>(
    PowerBankNumberState()
), UiEffectHandler {

    private val disposables = CompositeDisposable()
    /**
     * Holds the last number typed or received from the bank. It is used for support tap analytics
     * and keeps its value even after a failed lookup clears numberText.
     */
    private var currentNumber = ""

    init {
        errorHandler.bind(this)

        // The profile is synced first and then read on the io scheduler; a null user leaves phone
        // unchanged.
        disposables.add(
            profileManager.syncProfile()
                .andThen(profileManager.getProfile())
                .subscribeOn(Schedulers.io())
                .safeSubscribe { user: UserData? ->
                    user?.let {
                        setState(state.copy(phone = it.attributes.phone.toString()))
                    }
                }
        )

        analyticsManager.trackEvent("vending_number_input_screen")
        uiEffect(PowerBankNumberEffect.SetNumberMaxLength(remoteManager.getVendingNumberLength()))

        // checkSubscriptionAvailable blocks, so it runs on io. The show event is tracked only when
        // a subscription is usable, but the subscription info effect is sent either way.
        disposables.add(
            Single.fromCallable { checkSubscriptionAvailable() }
                .subscribeOn(Schedulers.io())
                .safeSubscribe { available ->
                    if (available) {
                        analyticsManager.trackEventWithPairs(
                            "subscription_enter_number_show",
                            "price" to remoteManager.getSubscriptionPrice()
                        )
                    }
                    uiEffect(
                        PowerBankNumberEffect.ShowSubscriptionInfo(remoteManager.getSubscriptionInfo())
                    )
                }
        )
    }

    override suspend fun onIntent(intent: PowerBankNumberIntent) {
        when (intent) {
            is PowerBankNumberIntent.BankNumberReceived -> onBankNumberReceived(
                intent.bankNumber,
                intent.fromBank,
                intent.isValid
            )

            PowerBankNumberIntent.Close -> closeInput()

            is PowerBankNumberIntent.NumberChanged -> {
                setState(state.copy(numberText = intent.text))
                currentNumber = intent.text
                // With a validity flag, the number is looked up only once it reaches full length;
                // without one, onNumberInput looks it up at once, whatever its length.
                intent.valid?.let {
                    updateNumberValidity(intent.text, it)
                } ?: onNumberInput(intent.text)
            }

            PowerBankNumberIntent.OpenMap -> openNavMap()
            is PowerBankNumberIntent.ClusterTap -> onClusterTap(intent.cluster)
            is PowerBankNumberIntent.TrackEvent -> trackEvent(intent.event)
            PowerBankNumberIntent.ChangeToQr -> onChangeToQr()
            PowerBankNumberIntent.TryAgainSupportTap -> onTryAgainSupportTap()
            PowerBankNumberIntent.TryAgainClose -> trackEvent(
                "vending_number_input_screen_tryagain_close "
            )

            PowerBankNumberIntent.ActionClicked ->
                uiEffect(PowerBankNumberEffect.ActionClicked)

            else -> Unit
        }
    }

    override fun handleUiEffect(uiEffect: UiEffectSource) {
        // Only error effects are forwarded to the view as ShowError; any other source is dropped.
        if (uiEffect is UiEffectSource.ErrorEffect) {
            uiEffect(
                PowerBankNumberEffect.ShowError(
                    uiEffect.message,
                    uiEffect.code
                )
            )
        }
    }


    private companion object {}

    private fun updateNumberValidity(
        s: String,
        checkNumber: Boolean
    ) {
        val maxLength = remoteManager.getVendingNumberLength()
        // For example, with a max length of 6, "1234" is valid but not looked up, while "123456"
        // with checkNumber true also triggers checkVendingNumber.
        val isValid = s.length >= 4 && s.length <= maxLength
        setState(state.copy(isValid = isValid))
        if (s.length == remoteManager.getVendingNumberLength() && checkNumber) {
            checkVendingNumber(s)
        }
    }

    private fun onClusterTap(cluster: ClusterUiEntity) {
        router.replaceTopWithRoot(
            NavigateToVendingNumber(cluster.clusterId.toString())
        )
    }

    private fun onChangeToQr() {
        sendAnalUseCase.sendEvent("change_to_qr")
        // The QR flow receives the current validity of the typed number.
        router.replaceScreen(MachineTypesScreen(state.isValid))
    }

    private fun trackEvent(s: String) {
        // This event also carries the pending plan's title and id, each null when no payment is
        // pending.
        if (s == "subscription_out_of_rents_enter_number_show") {
            val jsonObject = JSONObject()
            jsonObject.put("plan_title", subscribeManager.getPendingPayment()?.title)
            jsonObject.put("plan_id", subscribeManager.getPendingPayment()?.id)
            analyticsManager.trackEventWithProperties(s, jsonObject)
        } else {
            analyticsManager.trackEvent(s)
        }
    }

    private fun trackEventWithParams(event: String, vararg params: Pair<String, Any?>) {
        analyticsManager.trackEventWithPairs(event, *params)
    }

    private fun onTryAgainSupportTap() {
        trackEventWithParams(
            "vending_number_input_screen_tryagain_support_tap",
            "vending" to currentNumber
        )
    }

    private fun checkSubscriptionAvailable(): Boolean {
        // This blocks until the first emission, which is why the caller runs it inside
        // Single.fromCallable subscribed on Schedulers.io().
        val hasPrimary =
            subscribeManager.observeSubscriptionAccess().blockingFirst()
        // True only when the first access value is true, a card is saved and change is not
        // allowed.
        return hasPrimary && paymentService.isCardAdded && !subscribeManager.isChangeAllowed()
    }

    private fun showTryAgainIfNeeded() {
        // The error count is read from powerBankManager; nothing in this class increments it.
        if (powerBankManager.getErrorCount() >= 3) {
            uiEffect(PowerBankNumberEffect.ShowTryAgain)
            trackEventWithParams(
                "vending_number_input_screen_tryagain_show",
                "vending" to state.numberText
            )
        }
    }

    private fun checkVendingNumber(s: String) = viewModelScope.launch {
        // Text that does not parse as an Int, such as "12a4" or a value beyond Int range, is
        // reported as an invalid number, and no request is made.
        val vendingId = s.toIntOrNull() ?: run {
            errorHandler.handleError(
                NumberFormatException(resourcesManager.getString(R.string.error_invalid_vending_number)),
                s,
                null
            )
            return@launch
        }

        sendAnalUseCase.sendEvent(
            "choose_vending",
            mapOf("vending" to vendingId)
        )

        // The success path and both catch branches reset isLoading.
        setState(state.copy(isLoading = true))

        try {
            // The single-emission flow lets repository failures surface in this try block as
            // HttpException or IOException.
            flow { emit(vendingRepository.getVending(vendingId)) }
                .collect { vendingWrapper: VendingWrapper ->
                    val vendingModel = vendingMapper.map(vendingWrapper)
                    powerBankManager.setVending(vendingModel)
                    setState(state.copy(isLoading = false))

                    // Navigates on to the payment amount screen with the entered number and its
                    // current validity.
                    router.setRootScreen(
                        NavigateToPaymentAmount(
                            s,
                            state.isValid,
                            true
                        )
                    )
                }
        } catch (e: HttpException) {
            setState(state.copy(isLoading = false))

            // A 404 clears the field, and ShowError carries only the code, with no message.
            if (e.code() == 404) {
                setState(state.copy(numberText = ""))
                uiEffect(
                    PowerBankNumberEffect.ShowError(null, e.code())
                )
            } else {
                showTryAgainIfNeeded()
                // Other HTTP errors clear the field and show a server error only when the network
                // is up; offline, only the retry prompt may appear.
                if (networkHelper.isNetworkAvailable()) {
                    setState(state.copy(numberText = ""))
                    uiEffect(PowerBankNumberEffect.ShowServerError)
                }
            }
        } catch (e: IOException) {
            setState(state.copy(isLoading = false))
            showTryAgainIfNeeded()
            // I/O failures go to the shared error handler together with the entered number.
            errorHandler.handleError(e, s, null)
        }
    }

    private fun openNavMap() {
        router.replaceTopWithRoot(
            NavigateToMapScreen(
                "nav_map",
                null
            )
        )
    }

    override fun onCleared() {
        // Stops the profile and subscription checks if they outlive the view model.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Fills the field with a number passed in from the bank flow and applies the same length
     * rules, looking it up at full length when isValid is true.
     */
    fun onBankNumberReceived(
        bankNumber: String,
        fromBank: Boolean,
        isValid: Boolean
    ) {
        setState(
            state.copy(
                fromBank = fromBank,
                numberText = bankNumber
            )
        )

        currentNumber = bankNumber
        updateNumberValidity(bankNumber, isValid)
    }

    fun closeInput() {
        analyticsManager.trackEvent("vending_number_input_close")
        // Resets navigation after the close event is tracked.
        router.reset()
    }

    private fun onNumberInput(s: String) {
        checkVendingNumber(s)
    }
}
