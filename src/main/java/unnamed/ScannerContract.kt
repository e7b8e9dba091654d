package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.first
import ru.sytetor.android.managers.UserLocationManager
import timber.log.Timber

/** An intent of an MVI screen (ScannerEvent). */
interface MviIntent

/**
 * The QR scanner's state: loading, the torch, the mode (taking: isManualInput, as the view model
 * reads it), the machine types a returned power bank fits (vendings), the last scanned code and the
 * remote scan mode.
 */
data class ScannerState(
    val isLoading: Boolean = false,
    val isTorchOn: Boolean = false,
    val isManualInput: Boolean = false,
    val vendings: List<MachineType> = emptyList(),
    val code: ScanResultModel = ScanResultModel(),
    val scanMode: String = "",
    val isTertiaryButtonVisible: Boolean = true,
) : CountrySelectionStateHolder {
    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withScanResult(scanResult: ScanResultModel) = copy(code = scanResult)

    fun withMode(modeTake: Boolean) = copy(isManualInput = modeTake)

    fun withMachineTypes(machineTypes: List<MachineType>) = copy(vendings = machineTypes)

    fun withFlashLight(isTorchOn: Boolean) = copy(isTorchOn = isTorchOn)

    fun withRemoteConfig(scanMode: String) = copy(scanMode = scanMode)
}

/** What the scanner screen does once: an error, the wrong-station sheet, the app's settings, a camera permission change. */
sealed class ScannerEffect : UiEffect {
    data class ShowError(val message: String? = null) : ScannerEffect()

    data class WrongVending(
        val location: ru.sytetor.android.network.response.clusters.Location? = null,
        val isWrongVending: Boolean = true,
        val vendingNumber: String? = null,
    ) : ScannerEffect()

    object OpenSettings : ScannerEffect()

    data class PermissionChanged(val status: PermissionStatus) : ScannerEffect()
}

/** The camera permission as the scanner knows it. */
enum class PermissionStatus { GRANTED, DENIED, NEVER_ASK_AGAIN }

/** A scanned code: its kind and its text. */
data class ScanResultModel(var type: BarcodeType = BarcodeType.UNKNOWN, var text: String? = null) {
    val value: String?
        get() = text
}

enum class BarcodeType { QR, AZTEC, DATAMATRIX, BARCODE, UNKNOWN }

/** A permission request the screen may go on with. */
interface PermissionRequest {
    fun proceed()
}

/** A screen that asks for the camera, told what came of it (both scanners). */
interface CameraPermissionHost {
    fun onPermissionGranted()

    fun onCameraNeverAskAgain()

    fun onCameraDenied()
}

/** The scanner's camera permission: asks for it, and tells the screen what came of it. */
object CameraPermissionHelper {
    private const val REQUEST_CAMERA = 31

    fun <F> checkPermissionStatus(fragment: F) where F : Fragment, F : CameraPermissionHost {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            fragment.onPermissionGranted()
        } else {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    fun <F> handlePermissionsResult(fragment: F, requestCode: Int, grantResults: IntArray)
            where F : Fragment, F : CameraPermissionHost {
        if (requestCode != REQUEST_CAMERA) return
        @Suppress("DEPRECATION")
        when {
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } ->
                fragment.onPermissionGranted()
            !fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> fragment.onCameraNeverAskAgain()
            else -> fragment.onCameraDenied()
        }
    }
}

/** The debug log of the screens that write one. */
object logger {
    fun d(throwable: Throwable) = Timber.d(throwable)

    fun log(message: String) = Timber.d(message)
}

/** The user's last known location, or null. */
class GetLastLocationUseCase(private val userLocationManager: UserLocationManager) {
    suspend fun getLastLocation(): Location? = userLocationManager.getLastKnownLocationFlow().first()
}

/** 1 for true, 0 for false, as the API's flags take them. */
fun Boolean.toInt(): Int = if (this) 1 else 0
