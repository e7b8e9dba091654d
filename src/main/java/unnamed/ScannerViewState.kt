/*
 * Each ScannerView call is wrapped as a command, named by the string passed to command and given a
 * Moxy strategy. SkipStrategy commands reach only the views attached at that moment.
 * AddToEndSingleStrategy commands replace the earlier command with the same name and are replayed
 * to a view that attaches later.
 */
package unnamed

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/** The legacy scanner's view state: the scanner's setup, its config and the torch are kept for a later view, the rest is not. */
class ScannerViewState : CommandViewState<ScannerView>(), ScannerView {
    /**
     * The request goes only to an attached view; a view that attaches later does not receive it.
     */
    override fun requestUserLocation(coroutineScope: CoroutineScope, forAction: (Location?) -> Unit) =
        command("requestUserLocation", SkipStrategy::class.java) { it.requestUserLocation(coroutineScope, forAction) }

    override fun showInvalidQrError() = command("showInvalidQrError", SkipStrategy::class.java) { it.showInvalidQrError() }

    /**
     * Only the latest flag is kept: true followed by false replays just false.
     */
    override fun showProgress(isLoading: Boolean) = command("showProgress", AddToEndSingleStrategy::class.java) { it.showProgress(isLoading) }

    override fun showNearestVending(wrongVendingInfo: WrongVendingInfo?) =
        command("showNearestVending", SkipStrategy::class.java) { it.showNearestVending(wrongVendingInfo) }

    override fun setupScanner() = command("setupScanner", SkipStrategy::class.java) { it.setupScanner() }

    override fun applyScannerConfig(scanMode: String) = command("applyScannerConfig", AddToEndSingleStrategy::class.java) { it.applyScannerConfig(scanMode) }

    /**
     * enableTorch and disableTorch share the name "torch", so only the later one is kept. Enabling
     * and then disabling replays just disableTorch.
     */
    override fun enableTorch() = command("torch", AddToEndSingleStrategy::class.java) { it.enableTorch() }

    override fun disableTorch() = command("torch", AddToEndSingleStrategy::class.java) { it.disableTorch() }

    override fun requestCameraPermission() = command("requestCameraPermission", SkipStrategy::class.java) { it.requestCameraPermission() }

    override fun setNotScanningEnabled(enabled: Boolean) =
        command("setNotScanningEnabled", AddToEndSingleStrategy::class.java) { it.setNotScanningEnabled(enabled) }

    override fun showSupport() = command("showSupport", SkipStrategy::class.java) { it.showSupport() }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
