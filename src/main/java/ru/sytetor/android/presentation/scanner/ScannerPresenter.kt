/*
 * Handles the results of a barcode scanner screen and turns each scan into either a station screen
 * or a suggestion of the nearest suitable station. onScanResult wraps the raw result in a
 * ScanResultModel and passes it to handleScanResult, which keeps it for retryScan. Codes without a
 * known brand marker go to a location lookup that ranks stations by distance from the user. Other
 * codes are resolved either as a Firebase dynamic link or through firebaseQrLinkManager, depending
 * on the app flavor. Both of those paths end in requestProfileForVending, which loads the profile,
 * logs the scan and navigates.
 */
package ru.sytetor.android.presentation.scanner

import android.location.Location
import android.net.Uri

import unnamed.EventTracker
import unnamed.ErrorType

import com.journeyapps.barcodescanner.BarcodeResult

import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.zxing.BarcodeFormat

import unnamed.ApiErrorHandler
import unnamed.PowerBankManager

import unnamed.AppVariant
import unnamed.AppUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Comparator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle

import unnamed.FirebaseQrLinkManager
import unnamed.LocationsManager

import unnamed.LocationIdUiMapper
import unnamed.MediumLocationUiMapper

import unnamed.LocationUiEntity
import unnamed.toLocation

import moxy.InjectViewState

import com.github.terrakok.cicerone.Router

import org.json.JSONObject

import unnamed.PaymentManager

import unnamed.ProfileManager

import unnamed.RemoteConfigManager

import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.presentation.base.BaseSupportPresenter

import unnamed.ScanResultModel
import unnamed.BarcodeType
import unnamed.ScannerView
import unnamed.WrongVendingInfo

import unnamed.FragmentDestination
import unnamed.StationScreen

import unnamed.UserType

/**
 * Each dependency is held for the presenter's lifetime, and viewState is the Moxy view proxy that
 * every callback below writes to.
 */
@InjectViewState
class ScannerPresenter(
    private val router: Router,
    private val paymentManager: PaymentManager,
    private val amplitudeManager: EventTracker,
    private val locationsManager: LocationsManager,
    private val profileManager: ProfileManager,
    private val mediumLocationUiMapper: MediumLocationUiMapper,
    private val locationIdUiMapper: LocationIdUiMapper,
    private val firebaseQrLinkManager: FirebaseQrLinkManager,
    private val powerBankManager: PowerBankManager,
    private val remoteManager: RemoteConfigManager,
    private val errorHandler: ApiErrorHandler
) : BaseSupportPresenter<ScannerView>() {

    /**
     * Set at the start of every handleScanResult call, before any lookup. This means retryScan can
     * replay a scan whose handling failed.
     */
    private var lastScanResult: ScanResultModel? = null

    private fun handleScanResult(result: ScanResultModel) {
        lastScanResult = result
        // Only the string form of the whole result is checked for brand markers. The value used
        // further down is not what is tested here.
        if (isExternalQr(result.toString())) {
            viewState.requestUserLocation(detachScope, ::onUserPositionForWrongMachineDetermined)
        } else {
            // Both branches read the station number from result.value. When value is null in the
            // else branch, nothing is subscribed and no error is shown.
            when {
                AppUtils.isFlavorIn(
                    AppVariant.SYTETOR,
                    AppVariant.ICHARGE,
                    AppVariant.WE53_PRODUCTION
                ) -> {
                    Firebase.dynamicLinks.getDynamicLink(Uri.parse(result.value))
                    Firebase.dynamicLinks.getDynamicLink(Uri.parse(result.value))
                        .addOnSuccessListener(::onBarcodeParsed)
                        .addOnFailureListener(::onBarcodeParseError)
                }
                else -> {
                    result.value?.let { barcode ->
                        safeSubscribeSingle(firebaseQrLinkManager.getQrLink(barcode)
                            .observeOn(AndroidSchedulers.mainThread()),
                                { error ->
                                    errorHandler.handleError(
                                        error,
                                        null
                                    )
                                    // Any failure of the link lookup is passed to the error
                                    // handler and also reported to the user as an invalid code.
                                    viewState.showInvalidQrError()
                                },
                                {
                                    // A lookup can finish without an error and still be rejected
                                    // through its success flag. Only a successful one supplies the
                                    // vendingId that is used for navigation.
                                    if (it.success) {
                                        requestProfileForVending(it.vendingId)
                                    } else {
                                        viewState.showInvalidQrError()
                                    }
                                }
                            )
                    }
                }
            }
        }
    }

    /**
     * The dynamic link's target URI is expected to carry the station number in its "id" query
     * parameter. For example, a link ending in ?id=42 yields "42".
     */
    private fun onBarcodeParsed(it: PendingDynamicLinkData?) {
        if (it == null) {
            amplitudeManager.trackError(
                    "Wrong parsed Uri",
                    ErrorType.INVALID_QR_CODE, null, null, null
            )
            viewState.showInvalidQrError()
        } else {
            val vendingNumber = it.link?.getQueryParameter("id")
            // The error is shown when the parameter is missing, or when the subscription call
            // returns null.
            if (vendingNumber == null || requestProfileForVending(vendingNumber) == null) {
                viewState.showInvalidQrError()
            }
        }
    }

    private fun onBarcodeParseError(it: Exception) {
        errorHandler.handleError(it, null)
        viewState.showInvalidQrError()
    }

    /**
     * The profile is fetched only to label the analytics event with the user type. If the fetch
     * fails, no navigation happens, and the error is tagged "scan_qr".
     */
    private fun requestProfileForVending(vendingNumber: String) =
        safeSubscribeSingle(profileManager.getProfile()
            .map { userType(it) }
            .observeOn(AndroidSchedulers.mainThread()),
                { errorHandler.handleError(it, "scan_qr") },
                { userType: String ->
                    // Single-digit vending numbers are padded with leading zeros
                    var vending = vendingNumber
                    // For example, "7" becomes "0007", while "12" or "0123" pass through
                    // unchanged.
                    if (vending.length == 1) {
                        vending = vending.replace(vending, "000$vending")
                    }
                    val params = JSONObject().apply {
                        put("vending", vending)
                        put("user_type", userType)
                    }
                    amplitudeManager.trackEventWithProperties(
                            "scan_qr",
                            params
                    )
                    // Hides the progress shown in onScanResult before leaving for the station
                    // screen.
                    viewState.showProgress(false)
                    router.navigateTo(StationScreen(vending, false, false))
                }
            )

    /**
     * Falls back to UserType.NONE.value when the profile has no user type, so the event property
     * is never null.
     */
    private fun userType(profile: UserData): String =
        profile.attributes.userType ?: UserType.NONE.value

    // A code is external when it contains none of the known brand markers
    private fun isExternalQr(url: String): Boolean {
        // Matching is a case-sensitive substring test anywhere in the string.
        return !url.contains("brandalpha")
            && !url.contains("brandbeta")
            && !url.contains("brandgamma")
    }

    private fun onUserPositionForWrongMachineDetermined(location: Location?) {
        // Without a position, no stations are loaded. The view is told there is no nearest
        // station, and the wrong-vending event is logged without properties.
        if (location == null) {
            viewState.showNearestVending(null)
            amplitudeManager.trackEvent("scan_qr_wrong_vending")
            return
        }
        // Forces a fresh list, drops entries without coordinates, and keeps available stations
        // that can serve the user. It then sorts them by straight-line distance to the user and
        // keeps only the single closest one.
        safeSubscribeObservable(locationsManager.getMediumLocations(forceRefresh = true)
            .map<List<LocationUiEntity>> { locationResponse ->
                locationResponse
                    .asSequence()
                    .filter { it.attributes.latitude != null && it.attributes.longitude != null }
                    .map { mediumLocationUiMapper.mapIn(it) }
                    .filter {
                        // With an active lease a station needs at least one empty slot. Otherwise
                        // it needs at least one available charger.
                        it.isAvailable && when {
                            paymentManager.isLeaseActive() -> it.emptySlots > 0
                            else -> it.availableChargers > 0
                        }
                    }
                    .sortedWith(Comparator { lhs, rhs ->
                        lhs.coordinates
                            .toLocation().distanceTo(location)
                            .compareTo(rhs.coordinates.toLocation().distanceTo(location))
                    })
                    .toList()
                    .take(1)
                    .also {
                        // An empty list here means no station passed the filter. The logged type
                        // records which capacity was lacking.
                        if (it.isEmpty()) {
                            val type = if (paymentManager.isLeaseActive()) {
                                "emptyCells"
                            } else {
                                "chargers"
                            }
                            amplitudeManager.trackEventWithPairs(
                                    "nearest_to_user_suitable_vending_missing",
                                    "type" to type
                            )
                        }
                    }
            }
            .flatMapSingle { found -> rxSingle { found.map { locationsManager.getLocationById(it.id.toInt()).first() } } }
            .map { responses ->
                responses.map { locationIdUiMapper.map(it) }.filter {
                    // Repeats the capacity check on the fresher data and adds the online status. A
                    // station that passed the first filter can still be dropped here, which leads
                    // to the null branch below.
                    when {
                        paymentManager.isLeaseActive() -> it.isOnline && it.emptySlots > 0
                        else -> it.isOnline && it.availableChargers > 0
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) },
                {},
                { errorHandler.handleError(it, null) },
                { vendings ->
                    val vending = vendings.firstOrNull() ?: run {
                        viewState.showNearestVending(null)
                        // Returns from this callback only. doFinally still hides the progress
                        // indicator.
                        return@safeSubscribeObservable
                    }
                    // distanceBetween writes the distance in metres into fs[0]. toInt truncates
                    // it, so 152.8 becomes 152.
                    val fs = FloatArray(1)
                    Location.distanceBetween(
                            location.latitude,
                            location.longitude,
                            vending!!.latitude,
                            vending.longitude,
                            fs
                    )
                    val distance = fs[0].toInt()
                    viewState.showNearestVending(WrongVendingInfo(vending.address, vending.number))
                    amplitudeManager.trackEvent("nearest_to_user_vending_presented")
                    amplitudeManager.trackEventWithPairs(
                            "scan_qr_wrong_vending",
                            "vending" to vending.number,
                            "distance" to distance
                    )
                }
            )
    }

    /**
     * Logged once per presenter on the first attach. The scan_qr event with properties is sent
     * separately after a successful scan.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        amplitudeManager.trackEvent("scan_qr")
    }

    /**
     * Runs on every attach, so the scanner setup, power bank refresh, remote scan mode and
     * error-handler binding are all reapplied after each re-attach.
     */
    override fun attachView(view: ScannerView) {
        super.attachView(view)
        viewState.setupScanner()
        powerBankManager.update()
        viewState.applyScannerConfig(remoteManager.scanMode())
        errorHandler.attachView(viewState)
    }

    fun retryScan() {
        // Does nothing if no scan has been handled yet.
        lastScanResult?.apply {
            handleScanResult(this)
        }
    }

    fun onScanResult(result: BarcodeResult) {
        // Progress is turned on before routing. It is turned off in requestProfileForVending on
        // success, or by doFinally in the location path.
        viewState.showProgress(true)
        // Only four formats are mapped, and EAN_13 is the only one recorded as BARCODE. Any other
        // format becomes UNKNOWN, but handling still continues with it.
        val type: BarcodeType = when (result.barcodeFormat) {
            BarcodeFormat.QR_CODE -> BarcodeType.QR
            BarcodeFormat.AZTEC -> BarcodeType.AZTEC
            BarcodeFormat.DATA_MATRIX -> BarcodeType.DATAMATRIX
            BarcodeFormat.EAN_13 -> BarcodeType.BARCODE
            else -> BarcodeType.UNKNOWN
        }
        val value = result.text
        handleScanResult(
                ScanResultModel().apply {
                    this.type = type
                    this.text = value
                }
        )
    }

    fun closeScreen() {
        router.exit()
    }

    fun openManualInput() {
        amplitudeManager.trackEvent("change_to_manual_input_no_scanner")
        // Logs the switch to manual input first, then opens the manual-input destination.
        router.navigateTo(
                FragmentDestination(
                        true,
                        true, true
                )
        )
    }

    fun setTorchState(isChecked: Boolean) {
        // Forwards the toggle state to the view, which switches the torch on or off.
        if (isChecked) {
            viewState.enableTorch()
        } else {
            viewState.disableTorch()
        }
    }

    companion object
}
