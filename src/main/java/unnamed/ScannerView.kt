package unnamed

import android.location.Location
import kotlinx.coroutines.CoroutineScope

/**
 * The legacy QR scanner (presentation/scanner/ScannerFragment): what its presenter calls, and the
 * screen's own camera permission request and "no scanner" button. Errors come through ApiErrorView,
 * the support sheet through SupportView.
 */
interface ScannerView : SupportView {
    /** Finds the user's last position in the scope and hands it (null: unknown) to the action on the main thread. */
    fun requestUserLocation(coroutineScope: CoroutineScope, forAction: (Location?) -> Unit)

    fun showInvalidQrError()

    fun showProgress(isLoading: Boolean)

    /** The nearest proper station after a foreign code (null: none found). */
    fun showNearestVending(wrongVendingInfo: WrongVendingInfo?)

    fun setupScanner()

    fun applyScannerConfig(scanMode: String)

    fun enableTorch()

    fun disableTorch()

    fun requestCameraPermission()

    fun setNotScanningEnabled(enabled: Boolean)
}
