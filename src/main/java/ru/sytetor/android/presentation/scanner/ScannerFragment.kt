/*
 * Runs a single-shot camera QR scanner screen driven by ScannerPresenter through the ScannerView
 * callbacks. CameraPermissionHelper checks camera permission; its onPermissionGranted callback
 * runs setupScanner, which resumes barcodeView and decodes one code. After a decode the camera is
 * paused and the result goes to the presenter. The presenter then drives progress, error dialogs,
 * the torch, the wrong-vending sheet, support and location lookups. Closing dialogs re-runs the
 * permission check, which is the path back to scanning, and onPause stops the camera whenever the
 * screen leaves the foreground.
 */
package ru.sytetor.android.presentation.scanner

import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.view.updatePadding
import unnamed.BaseBindingFragment
import com.google.zxing.ResultPoint
import com.jakewharton.rxbinding3.view.clicks
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.fragment.app.DialogFragment
import unnamed.ConfirmDialogFragment
import unnamed.bottomInset
import unnamed.topInset
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.logger
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.BackNavigable
import unnamed.NavigationIcon
import unnamed.ToolbarConfig
import unnamed.PermissionRequest
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentScannerBinding
import ru.sytetor.android.presentation.scanner.wrong_vending.WrongVendingBottomSheetFragment
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import unnamed.CameraPermissionHelper
import unnamed.CameraPermissionHost
import unnamed.ScannerView
import unnamed.AppUtils
import unnamed.ErrorDialogBuilder
import unnamed.WrongVendingInfo

class ScannerFragment : BaseBindingFragment<FragmentScannerBinding>
    (
    inflate = FragmentScannerBinding::inflate
), BackNavigable, ScannerView, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener,
    CameraPermissionHost {

    fun interface DismissCallback {

        fun onDismissed(dialog: DialogInterface?)
    }

    @Inject
    internal lateinit var utils: AppUtils

    @InjectPresenter
    lateinit var presenter: ScannerPresenter

    /**
     * Hands Moxy the instance already injected into presenter, so injection must finish before
     * Moxy calls this, or the lateinit read throws.
     */
    @ProvidePresenter
    fun createPresenter() = presenter

    /**
     * Kept between calls so a repeated showNearestVending can reuse or update one sheet instead of
     * creating a new one each time.
     */
    private var wrongVendingDialog: WrongVendingBottomSheetFragment? = null

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig("", NavigationIcon.HIDE, null)
    }

    override fun showProgress(isLoading: Boolean) {
        setProgressShown(isLoading)
    }

    override fun showInvalidQrError() {
        setProgressShown(false)
        val dialog = ErrorDialogBuilder(
            getString(R.string.error_scan),
            9000,
            requireContext()
        ).buildDialog()
        dialog.show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
        // The camera is already paused by barcodeResult, so re-checking permission once this error
        // dialog closes is what lets scanning resume after an unreadable code.
        dialog.setDismissListener(object : ConfirmDialogFragment.DismissListener {
            override fun onDialogDismissed(dialog: DialogFragment) {
                CameraPermissionHelper.checkPermissionStatus(this@ScannerFragment)
            }
        })
    }

    fun proceedPermissionRequest(permissionRequest: PermissionRequest) {
        permissionRequest.proceed()
    }

    override fun requestCameraPermission() {
        CameraPermissionHelper.checkPermissionStatus(this@ScannerFragment)
    }

    override fun onCameraDenied() {
        logger.log("onCameraDenied")
    }

    override fun onPermissionGranted() = setupScanner()

    override fun onCameraNeverAskAgain() {
        logger.log("onCameraNeverAskAgain")
    }

    override fun setNotScanningEnabled(enabled: Boolean) {
        binding.secondaryButton.isEnabled = enabled
    }

    override fun enableTorch() {
        binding.barcodeView.setTorch(true)
    }

    override fun disableTorch() {
        binding.barcodeView.setTorch(false)
    }

    /**
     * Получает местоположение и передаёт его в основном потоке.
     */
    override fun requestUserLocation(coroutineScope: CoroutineScope, forAction: (Location?) -> Unit) {
        coroutineScope.launch {
            utils.getLastKnownLocationSuspend(requireContext())
                .also {
                    // Only the callback is switched to the main thread, so the location lookup
                    // itself runs on whatever dispatcher coroutineScope carries.
                    withContext(Dispatchers.Main) {
                        forAction(it)
                    }
                }
        }
    }

    override fun applyWindowInsets(insets: WindowInsets) {
        super.applyWindowInsets(insets)
        // The top inset goes to the toolbar and the bottom inset to the root, so neither the
        // toolbar nor the buttons sit under the system bars.
        binding.toolbar.root.updatePadding(top = insets.topInset())
        binding.root.updatePadding(bottom = insets.bottomInset())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The debounce emits a click only after 500 ms with no further click, so a burst of
            // taps opens manual input once.
            secondaryButton.clicks()
                .debounce(500, TimeUnit.MILLISECONDS)
                .safeSubscribe { presenter.openManualInput() }

            tertiaryButton.addOnCheckedChangeListener { _, checked -> presenter.setTorchState(checked) }

            // Debounce delivers on the RxJava computation scheduler, so observeOn moves these
            // clicks back to the main thread before calling the presenter.
            toolbar.let { topView ->

                topView.backButton.clicks()
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .safeSubscribe { presenter.closeScreen() }

                topView.closeButton.clicks()
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .safeSubscribe { presenter.updateView() }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        with(binding.barcodeView) {
            // Decoding stops and the camera pauses here, the same two steps barcodeResult takes;
            // only setupScanner resumes both.
            stopDecoding()
            pause()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        CameraPermissionHelper.handlePermissionsResult(this, requestCode, grantResults)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The isVisible check means a dialog closing while the screen is hidden or leaving does
        // not start a permission request.
        if (isVisible) {
            CameraPermissionHelper.checkPermissionStatus(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (isVisible) {
            CameraPermissionHelper.checkPermissionStatus(this)
        }
    }

    override fun showNearestVending(wrongVendingInfo: WrongVendingInfo?) {
        setProgressShown(false)
        val currentDialog = wrongVendingDialog

        // On the first call the sheet is created and shown. If the sheet exists but is not
        // visible, the same instance is shown again. If it is on screen, only its content is
        // refreshed. For example, a second wrong-vending result while the sheet is open just calls
        // setupPresenter.
        when {
            currentDialog == null -> {

                wrongVendingDialog = WrongVendingBottomSheetFragment.newInstance(
                    address = wrongVendingInfo?.message, machineTypesContains = true,
                    vendingID = wrongVendingInfo?.vendingNumber
                )
                // The !! holds because the field was assigned on the line above.
                wrongVendingDialog!!.show(childFragmentManager, "WrongVendingBottomSheetFragment")
            }

            currentDialog.isVisible.not() -> {
                currentDialog.show(childFragmentManager, "WrongVendingBottomSheetFragment")
            }

            else -> {
                // The vending number goes in as addressType here, while newInstance takes it as
                // vendingID.
                currentDialog.setupPresenter(
                    address = wrongVendingInfo?.message, machineTypeOk = null,
                    addressType = wrongVendingInfo?.vendingNumber
                )
            }
        }
    }

    /**
     * Устанавливает исходное состояние сканера.
     */
    override fun setupScanner() {
        // Permission callbacks can arrive after the fragment is detached, so setup is skipped
        // unless it is still added.
        if (!isAdded) return

        with(binding.barcodeView) {
            resume()
            setMarginFraction(0.0)
            // decodeSingle reports only the first code found. The callback then stops decoding and
            // pauses the camera before handing the result on, so nothing else is scanned until
            // setupScanner runs again.
            decodeSingle(object : BarcodeCallback {
                override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
                override fun barcodeResult(result: BarcodeResult) {
                    stopDecoding()
                    pause()
                    presenter.onScanResult(result)
                }
            })
        }
    }

    /**
     * Перезапускает сканер.
     */
    fun restartScanning() {
        // Nothing here touches the camera; any resume has to come back from the presenter through
        // the view callbacks.
        presenter.retryScan()
    }

    override fun showSupport() {
        SupportBottomDialogFragment.newInstance().show(childFragmentManager, null)
    }

    override fun showErrorApi(message: String?, code: Int?) {
        // A null message falls back to the unknown_error string, while code is passed on unchanged
        // and may be null.
        ErrorDialogBuilder(message ?: getString(R.string.unknown_error), code, requireContext()).buildDialog()
            .show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    // The scan mode picks only where the map's Take goes; the scanner shows nothing of it (as the app's scanner).
    override fun applyScannerConfig(scanMode: String) {}
}
