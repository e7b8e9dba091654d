/*
 * Drives a barcode scanner screen: it stores each scanned code in state, resolves it to a vending
 * id through one of several link formats, then loads that vending and either opens it or shows a
 * nearby open location instead. The class sends intents to itself through onIntent (ChangeLoading,
 * PauseScanning, ShowVending). A scan therefore runs BarcodeResultReceived, then handleScanResult,
 * PauseScanning, parseCode, showVendingIfCan, ShowVending and chooseVending, ending in navigation
 * to the payment amount screen. Rx subscriptions are collected in disposables and released in
 * onCleared, where the error handler bound in init is also unbound. Loading is switched on in
 * init, off in onInitialized, and toggled again around each lookup.
 */
package unnamed

import android.location.Location
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.sytetor.android.R
import ru.sytetor.android.network.response.location.id.VendingDtoV3

/**
 * Starts from a default ScannerState and implements UiEffectHandler, whose handleUiEffect turns
 * error effects into ShowError effects for the screen.
 */
class ScannerViewModel(
    private val router: ScreenNavigator,
    private val analyticsManager: EventTracker,
    private val profileManager: ProfileManager,
    private val firebaseQrLinkManager: FirebaseQrLinkManager,
    private val powerBankManager: PowerBankManager,
    private val remoteManager: RemoteConfigManager,
    private val powerBankErrorHandler: ViewModelApiErrorHandler,
    private val sendAnalUseCase: SendAnalyticsUseCase,
    private val getLastLocationUseCase: GetLastLocationUseCase,
    private val locationsManager: LocationsManager,
    private val vendingMapper: VendingMapper,
    private val vendingRepository: VendingRepository,
    private val resourcesManager: ResourceProvider,
    private val workinTimeHelper: VendingScheduleMapper
) : MviViewModel<ScannerState, ScannerEvent, ScannerEffect>(
    ScannerState()
), UiEffectHandler {

    init {
        // Paired with unbind in onCleared; BoundErrorHandler calls throughout the class report
        // through this handler.
        powerBankErrorHandler.bind(this)
        logEvent("scan_qr_open")
        // The screen starts in loading state; onInitialized clears it.
        state = state.withLoading(true)
    }

    /**
     * Collects the subscriptions from chooseVending and the QR-link lookup so onCleared can
     * dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Compares case-insensitively against the codes in state.vendings, so "PB" matches a code
     * "pb"; a null value never matches because every mapped code is a non-null string.
     */
    private fun containsVendingName(location: String?) =
        state.vendings.map { it.code.lowercase() }.contains(location?.lowercase())

    /**
     * Only one-character ids are padded: "7" becomes "0007", while "12" or "0042" are returned
     * unchanged.
     */
    private fun padVendingNumber(vendingId: String) =
        if (vendingId.length == 1) vendingId.replace(vendingId, "000$vendingId") else vendingId

    private fun logEvent(name: String) {
        analyticsManager.trackEvent(name)
    }

    /**
     * A missing id ends the flow here: loading is cleared and a generic error is shown.
     */
    private fun handleVendingNumber(vendingId: String?) {
        if (vendingId != null) {
            showVendingIfCan(vendingId)
        } else {
            intent(ScannerEvent.ChangeLoading(false))
            uiEffect(ScannerEffect.ShowError())
        }
    }

    /**
     * Returns null without calling the repository when the id is not numeric, e.g. "12a", after
     * reporting a NumberFormatException with the id as screen name; otherwise maps the repository
     * result.
     */
    private suspend fun fetchVendingInfo(vendingId: String): VendingDtoV3? {
        val vendingIdInt = vendingId.toIntOrNull() ?: run {
            BoundErrorHandler.e(
                manager = powerBankErrorHandler,
                throwable = NumberFormatException(resourcesManager.getString(R.string.message_common_vending_wrong_id)),
                screenName = vendingId
            )
            return null
        }
        return vendingMapper.map(vendingRepository.getVending(id = vendingIdInt))
    }

    private fun handleScanResult(scanResult: BarcodeResult) {
        intent(ScannerEvent.ChangeLoading(true))
        val result = ScanResultModel().apply {
            // Only four formats are recognised; EAN_13 maps to BARCODE, and any other format or a
            // null format becomes UNKNOWN.
            type = when (scanResult.barcodeFormat) {
                BarcodeFormat.QR_CODE -> BarcodeType.QR
                BarcodeFormat.AZTEC -> BarcodeType.AZTEC
                BarcodeFormat.DATA_MATRIX -> BarcodeType.DATAMATRIX
                BarcodeFormat.EAN_13 -> BarcodeType.BARCODE
                null -> BarcodeType.UNKNOWN
                else -> BarcodeType.UNKNOWN
            }
            text = scanResult.text
            // Inside apply, this is the ScanResultModel, stored into the view model's state before
            // parsing starts.
            state = state.withScanResult(scanResult = this)
        }
        // Dispatched only after the state update, because parseCode reads the code from state
        // rather than from the scan result.
        intent(ScannerEvent.PauseScanning.INSTANCE)
    }

    private fun chooseVending(vendingId: String): Disposable =
        profileManager.getProfile()
            .map { it.attributes.userType ?: UserType.NONE.value }
            .subscribeOn(Schedulers.io())
            .subscribe({ type ->
                val event = JSONObject()
                // The padded id is used for both analytics events and the navigation argument, so
                // they stay consistent.
                val formattedId = padVendingNumber(vendingId)
                analyticsManager.trackEventWithPairs("choose_vending", "vending" to formattedId)
                event.put("vending", formattedId)
                event.put("user_type", type)
                analyticsManager.trackEventWithProperties("scan_qr", event)
                intent(ScannerEvent.ChangeLoading(false))
                // Loading is cleared before navigating; isModeTake comes from isManualInput at the
                // time the profile arrives.
                router.pushScreen(
                    NavigateToPaymentAmount(
                        vendingId = formattedId,
                        isModeTake = state.isManualInput,
                        isAfterManualInput = false
                    )
                )
            }, {
                BoundErrorHandler.e(
                    manager = powerBankErrorHandler,
                    throwable = it,
                    screenName = "scan_qr_open"
                )
            })

    private fun parseCode() {
        // A null code becomes the string "null", which contains neither marker and so is treated
        // as foreign.
        val isCodeUnknown = isForeignCode(state.code.value.toString())
        if (isCodeUnknown) {
            logEvent("nearest_to_user_vending_presented")
            // Foreign codes are not resolved to a vending; the user's last location is used to
            // offer the nearest open machine instead.
            ioCoroutine {
                val location =
                    getLastLocationUseCase.getLastLocation()
                withContext(Dispatchers.IO) {
                    checkWrongMachineLocation(location = location)
                }
            }
            return
        }
        when {
            // Links with the chargers prefix carry the vending id directly in the number query
            // parameter.
            state.code.toString().contains("https://go.yandex/chargers?number=") -> {
                val vendingId = Uri.parse(state.code.value)?.getQueryParameter("number")
                handleVendingNumber(vendingId = vendingId)
            }

            // In this flavor the code is resolved as a Firebase dynamic link, and the vending id
            // is read from the id parameter of the target link.
            AppUtils.isFlavorIn(AppVariant.SYTETOR) -> {
                Firebase.dynamicLinks.getDynamicLink(Uri.parse(state.code.value))
                val uri = Uri.parse(state.code.value)
                Firebase.dynamicLinks
                    .getDynamicLink(uri)
                    .addOnSuccessListener { link ->
                        if (link == null) {
                            EventTracker.trackErrorWithDefaults(
                                analyticsManager, "Wrong parsed Uri",
                                ErrorType.INVALID_QR_CODE, null, null, null, 28, null
                            )
                            uiEffect(ScannerEffect.ShowError())
                        } else {
                            val vendingId = link.link?.getQueryParameter("id")
                            handleVendingNumber(vendingId = vendingId)
                        }
                    }.addOnFailureListener {
                        BoundErrorHandler.e(
                            manager = powerBankErrorHandler,
                            throwable = it,
                            screenName = null
                        )
                    }
            }

            else -> {
                // Codes in every other case are resolved through firebaseQrLinkManager on the io
                // scheduler; a null code does nothing.
                state.code.value?.let { qrLink ->
                    firebaseQrLinkManager.getQrLink(qrLink)
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // Only a successful lookup continues with its vendingId; an
                            // unsuccessful one shows the generic error.
                            if (it.success) showVendingIfCan(it.vendingId)
                            else uiEffect(ScannerEffect.ShowError())
                        }, {
                            BoundErrorHandler.e(
                                manager = powerBankErrorHandler,
                                throwable = it,
                                screenName = null
                            )
                        }).also { disposables.add(it) }
                }
            }
        }
    }

    private fun isForeignCode(data: String) =
        !(data.contains("sytetor") || data.contains("https://go.yandex/chargers?number="))

    private fun switchToManualInput() {
        logEvent("change_to_manual_input_no_scanner")
        // isTransparent is passed the current isManualInput flag.
        router.replaceScreen(FragmentDestination(showBurger = true, showClose = true, isTransparent = state.isManualInput))
    }

    /**
     * Проверь состояния через [ScannerState.isManualInput]
     */
    fun checkWrongMachineLocation(
        location: Location?,
        attempt: Int = 0
    ) {
        // With a location, asks for nearest locations with machine_status "ok"; outside manual
        // input, the codes of the known vendings are excluded and the two mode flags are set from
        // opposite values of isManualInput.
        location?.let {
            locationsManager.getNearestLocations(
                lat = it.latitude,
                lang = it.longitude,
                machine_status = "ok",
                attempt = attempt,
                is_qr = state.isManualInput.not().toInt(),
                is_take = state.isManualInput.toInt(),
                exclude_ids = if (state.isManualInput.not()) state.vendings.map { item -> item.code }
                else emptyList()
            )
                .onEach { location ->
                    val isRepeiteLelvel =
                        workinTimeHelper.isOpenNow(
                            workingHours = location.workingTime.orEmpty()
                        )
                    // Retries while the found location is not open now and attempt is at most 1:
                    // attempt 0 retries as 1, 1 retries as 2, and attempt 2 always emits
                    // WrongVending, giving at most three requests.
                    if (isRepeiteLelvel != true && attempt <= 1) {
                        // Here it is the user's Location from the outer let, not the found
                        // location, which shadows the name location.
                        checkWrongMachineLocation(location = it, attempt = attempt + 1)
                    } else {
                        uiEffect(
                            ScannerEffect.WrongVending(
                                location = location,
                                vendingNumber = location.id.toString()
                            )
                        )
                        logEvent("scan_qr_wrong_vending")
                    }
                }
                .catch { e -> Timber.e(e) }
                .launchIn(viewModelScope)
        } ?: run {
            // Without a location, the effect carries no location so the screen can show the
            // wrong-vending state without a suggestion.
            sendAnalUseCase.sendEvent("nearest_to_user_vending_location_missing")
            uiEffect(
                ScannerEffect.WrongVending(
                    location = null
                )
            )
            logEvent("scan_qr_wrong_vending")
        }
    }

    private fun showVendingIfCan(vendingId: String) {
        ioCoroutine {
            val vending = fetchVendingInfo(vendingId)
            // The machine type of the loaded vending is what gets matched against the known
            // vending codes; a failed load gives null and never matches.
            val workingTimeCheck = vending?.machineType
            intent(ScannerEvent.ChangeLoading(false))
            // Manual input skips the match entirely; outside it, a non-matching machine leads to
            // the nearest-location suggestion.
            if (state.isManualInput) intent(ScannerEvent.ShowVending(vendingId))
            else if (containsVendingName(location = workingTimeCheck)) intent(
                ScannerEvent.ShowVending(
                    vendingId
                )
            )
            else showWrongMachineWithCorrectLocation()
        }
    }

    /**
     * Проверь состояния через [ScannerState.isManualInput]
     */
    private fun showWrongMachineWithCorrectLocation(
        location: Location? = null,
        attempt: Int = 0
    ) {
        ioCoroutine {
            // A location passed by a retry is reused, and only the first call reads the last known
            // location.
            val userLocation =
                location ?: getLastLocationUseCase.getLastLocation()
            userLocation?.let {
                locationsManager.getNearestLocations(
                    lat = it.latitude,
                    lang = it.longitude,
                    machine_status = "ok",
                    attempt = attempt,
                    is_qr = state.isManualInput.not().toInt(),
                    is_take = state.isManualInput.toInt(),
                    exclude_ids = if (state.isManualInput.not()) state.vendings.map { item -> item.code }
                    else emptyList()
                )
                    .onEach { location ->
                        val isRepeiteLelvel =
                            workinTimeHelper.isOpenNow(
                                workingHours = location.workingTime.orEmpty()
                            )
                        // Same retry limit as checkWrongMachineLocation: at most attempts 0, 1 and
                        // 2 before an effect is emitted.
                        if (isRepeiteLelvel != true && attempt <= 1) {
                            showWrongMachineWithCorrectLocation(location = it, attempt = attempt + 1)
                        } else {
                            // Unlike checkWrongMachineLocation, this effect sets isWrongVending to
                            // false and passes no location, only the number of the suggested
                            // location.
                            uiEffect(
                                ScannerEffect.WrongVending(
                                    location = null,
                                    isWrongVending = false,
                                    vendingNumber = location.id.toString()
                                )
                            )
                        }
                    }
                    .catch { e -> Timber.e(e) }
                    .launchIn(viewModelScope)
            } ?: run {
                sendAnalUseCase.sendEvent("nearest_to_user_vending_location_missing")
                uiEffect(
                    ScannerEffect.WrongVending(
                        location = null,
                        isWrongVending = false
                    )
                )
                logEvent("scan_qr_wrong_vending")
            }
        }
    }

    fun navigateBack() {
        router.reset()
    }

    /**
     * Also receives the intents this class sends to itself, so these branches are part of the scan
     * flow as well as UI input.
     */
    override suspend fun onIntent(event: ScannerEvent) {
        when (event) {
            is ScannerEvent.StartScanning -> {
                // StartScanning does not start the camera here; it only emits OpenSettings.
                uiEffect(ScannerEffect.OpenSettings)
            }

            is ScannerEvent.StopScanning -> switchToManualInput()
            is ScannerEvent.ShowVending -> disposables.add(chooseVending(event.id))
            is ScannerEvent.PauseScanning -> parseCode()
            is ScannerEvent.ChangeScannerMode -> {
                // Mode is set before machine types; null machine types are stored as an empty
                // list.
                state = state.withMode(event.modeTake)
                state = state.withMachineTypes(event.machineTypes.orEmpty())
            }

            is ScannerEvent.ChangeCameraPermission -> uiEffect(ScannerEffect.PermissionChanged(event.state))
            is ScannerEvent.ResetScanner -> navigateBack()
            is ScannerEvent.BarcodeResultReceived -> handleScanResult(event.barcodeResult)
            is ScannerEvent.ChangeLoading -> state = state.withLoading(event.state)
            is ScannerEvent.ChangeFlashLightToggle -> state = state.withFlashLight(event.state)
            is ScannerEvent.SendAnalytics -> logEvent(event.event)
        }
    }

    override fun handleUiEffect(uiEffect: UiEffectSource) {
        when (uiEffect) {
            is UiEffectSource.ErrorEffect -> uiEffect(ScannerEffect.ShowError(uiEffect.message.orEmpty()))
            else -> Unit
        }
    }

    override fun onCleared() {
        // Unbinding first stops the error handler from sending effects back to this view model
        // while its subscriptions are disposed.
        powerBankErrorHandler.unbind()
        disposables.dispose()
        super.onCleared()
    }

    override fun onInitialized() {
        // Clears the loading state set in init, refreshes the power bank manager and stores the
        // scan mode read from remote config.
        state = state.withLoading(false)
        powerBankManager.update()
        state = state.withRemoteConfig(remoteManager.scanMode())
    }

    companion object

}
