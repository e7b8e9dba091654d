/*
 * A barcode scanner screen that turns user actions and camera permission outcomes into
 * ScannerEvent intents for ScannerViewModel, and draws the state and one-off effects the view
 * model sends back. CameraPermissionHelper checks permission on start, when a dialog is dismissed,
 * and on return from the app settings screen. A grant resumes the barcode view and starts one
 * decode, whose result goes back to the view model. renderState drives the torch, the loading
 * state and the tertiary button, while renderUiEffect shows errors, the wrong-vending sheet or the
 * permission sheet, or opens system settings.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentScannerBinding
import ru.sytetor.android.network.response.clusters.Location
import ru.sytetor.android.presentation.main.DrawerMainActivity
import ru.sytetor.android.presentation.scanner.wrong_vending.WrongVendingBottomSheetFragment

class ScannerFragment : MviFragment<FragmentScannerBinding, ScannerEffect, ScannerViewModel, ScannerState>(
    R.layout.fragment_scanner, FragmentScannerBinding::bind
), MapStateListener, PaymentWaysCallback, AlertDialogFragment.DialogActionListener,
    DialogInterface.OnDismissListener, CameraPermissionHost {

    @Inject
    lateinit var appUtils: AppUtils
    /**
     * Taken from the activity's ViewModelProvider, so any fragment of the same activity that asks
     * for ScannerViewModel gets this same instance, and it outlives this fragment's view.
     */
    override val viewModel: ScannerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory)[ScannerViewModel::class.java]
    }

    /**
     * Built on the first NEVER_ASK_AGAIN status and then reused, so the permission sheet is
     * created and its analytics event sent once per fragment instance.
     */
    private var cameraDialog: UniversalBottomSheetFragment? = null

    /**
     * Set by enableTorch and disableTorch to the system camera service they just looked up, then
     * read right away to switch the light.
     */
    private var cameraManager: CameraManager? = null

    /**
     * Holds the latest wrong-vending sheet; showWrongVending replaces it with a new instance
     * whenever the old one is not visible.
     */
    private var wrongVendingSheet: WrongVendingBottomSheetFragment? = null

    /**
     * With camera permission the barcode view switches the light itself; without it, the light is
     * switched through CameraManager.setTorchMode instead.
     */
    private fun turnTorchOff() {
        if (hasCameraPermission()) {
            binding.barcodeView.setTorch(false)
        } else {
            disableTorch()
        }
    }

    private fun disableTorch() {
        try {
            // Получение списка доступных камер
            val cameraManager =
                requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
            this.cameraManager = cameraManager
            // Always targets the first id the system lists, whichever camera that is.
            val cameraId = cameraManager.cameraIdList[0] // Используйте ID вашей камеры
            this.cameraManager?.setTorchMode(cameraId, false)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            logger.d(e)
        }
    }

    private fun turnTorchOn() {
        if (hasCameraPermission()) {
            binding.barcodeView.setTorch(true)
        } else {
            enableTorch()
        }
    }

    /**
     * Same lookup as disableTorch, but turns the light on; both exceptions are only logged.
     */
    private fun enableTorch() {
        try {
            // Получение списка доступных камер
            val cameraManager =
                requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
            this.cameraManager = cameraManager
            val cameraId = cameraManager.cameraIdList[0] // Используйте ID вашей камеры
            this.cameraManager?.setTorchMode(cameraId, true)
        } catch (e: CameraAccessException) {
            logger.d(e)
        } catch (e: IllegalArgumentException) {
            logger.d(e)
        }
    }


    private fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Runs when the user closes the permission sheet: the close is reported to analytics, then the
     * sheet is dismissed.
     */
    override fun onCancel() {
        viewModel.intent(ScannerEvent.SendAnalytics("scan_qr_camera_permission_closed"))
        cameraDialog?.dismiss()
    }

    override fun onPositiveButtonClicked(tag: String) {
        logger.log("onConfirm")
    }

    override fun onNegativeButtonClicked() {

    }

    /**
     * The keys match buttonKey and discardButtonKey in handleCameraPermission: the filled button
     * starts scanning, and the outlined one stops it.
     */
    override fun onButtonClick(key: String) {
        when (key) {
            "scanner_filled_button_key" -> {
                viewModel.intent(ScannerEvent.SendAnalytics("scan_qr_camera_permission_accepted"))
                viewModel.intent(ScannerEvent.StartScanning.INSTANCE)
            }

            "scanner_outlined_button_key" -> {
                viewModel.intent(ScannerEvent.SendAnalytics("scan_qr_camera_permission_vending_number_tap"))
                viewModel.intent(ScannerEvent.StopScanning.INSTANCE)
            }
        }
    }

    /**
     * Any dialog closing triggers a new permission check, so a status that changed while the
     * dialog was open is picked up.
     */
    override fun onDismiss(di: DialogInterface) {
        CameraPermissionHelper.checkPermissionStatus(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the raw result to CameraPermissionHelper, passing this fragment as the
        // CameraPermissionHost that receives the outcome.
        CameraPermissionHelper.handlePermissionsResult(this, requestCode, grantResults)
    }

    /**
     * Only this outcome changes view model state; a plain denial below is just logged.
     */
    override fun onCameraNeverAskAgain() {
        logger.log("onCameraNeverAskAgain")
        viewModel.intent(
            ScannerEvent.ChangeCameraPermission(
                PermissionStatus.NEVER_ASK_AGAIN
            )
        )
    }

    override fun onCameraDenied() {
        logger.log("onCameraDenied")
    }

    override fun onPermissionGranted() {
        // Both binding and the activity-scoped viewModel need the fragment to be attached, so a
        // late callback is ignored.
        if (isAdded) {
            viewModel.intent(
                ScannerEvent.ChangeCameraPermission(
                    PermissionStatus.GRANTED
                )
            )
            // The callback below uses this captured binding rather than reading the property again
            // later.
            val binding = binding
            binding.barcodeView.resume()
            binding.barcodeView.setMarginFraction(0.0)
            // The callback stops decoding and pauses the camera before sending the result. Nothing
            // else in this class resumes decoding, so a new scan needs another onPermissionGranted
            // call.
            binding.barcodeView.decodeSingle(object : BarcodeCallback {
                override fun barcodeResult(result: BarcodeResult) {
                    binding.barcodeView.stopDecoding()
                    binding.barcodeView.pause()
                    viewModel.intent(ScannerEvent.BarcodeResultReceived(result))
                }

                override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
                }
            })
        }
    }

    fun onRescanRequested() {
        viewModel.intent(ScannerEvent.PauseScanning.INSTANCE)
    }

    /**
     * Checking on every start means a permission granted elsewhere, such as in system settings, is
     * noticed when the screen comes back.
     */
    override fun onStart() {
        super.onStart()
        CameraPermissionHelper.checkPermissionStatus(this)
    }

    /**
     * Decoding stops and the barcode view pauses whenever the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        binding.barcodeView.stopDecoding()
        binding.barcodeView.pause()
    }

    override fun FragmentScannerBinding.onViewBound() {
        // requireArguments throws if the fragment was made without newInstance; a missing
        // machine-type list becomes null instead of an empty list.
        val modeTake = requireArguments().getBoolean(MODE_TAKE)
        val machineTypes = requireArguments().getStringArrayList(EXTRA_MACHINE_TYPES)
            ?.map { MachineType(it) }
        viewModel.intent(
            ScannerEvent.ChangeScannerMode(
                modeTake,
                machineTypes
            )
        )

        tertiaryButton.onDebouncedClick {
            viewModel.intent(ScannerEvent.StopScanning.INSTANCE)
        }

        // The toggle only reports the request; the light itself changes when the new state reaches
        // renderState.
        secondaryButton.addOnCheckedChangeListener { button, isChecked ->
            viewModel.intent(
                ScannerEvent.ChangeFlashLightToggle(
                    isChecked
                )
            )
        }

        button.onDebouncedClick {
            viewModel.intent(ScannerEvent.ResetScanner.INSTANCE)
        }

        (requireActivity() as DrawerMainActivity).setupToolbar(toolbarItem())
    }

    override fun FragmentScannerBinding.renderState(state: ScannerState) {
        // The torch is set again on every render, not only when isTorchOn changes.
        if (state.isTorchOn) {
            turnTorchOn()
        } else {
            turnTorchOff()
        }

        setLoading(state.isLoading)

        tertiaryButton.isVisible = state.isTertiaryButtonVisible
    }

    override fun FragmentScannerBinding.renderUiEffect(effects: ScannerEffect) {
        when (effects) {
            is ScannerEffect.ShowError -> showError(effects.message)
            is ScannerEffect.WrongVending -> {
                showWrongVending(
                    effects.location, effects.isWrongVending, effects.vendingNumber
                )
            }

            is ScannerEffect.OpenSettings -> {
                // Opens this app's details page in system settings; when the user returns,
                // permissionLauncher rechecks permission.
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    Uri.parse("package:${activity?.packageName}").also { setData(it) }
                }
                permissionLauncher.launch(intent)
            }
            is ScannerEffect.PermissionChanged -> {
                handleCameraPermission(effects.status)
            }
        }
    }

    override fun toolbarItem(): ToolbarItem {
        return ToolbarItem(
            title = "",
            toolbarIcon = TopBarIcon.TRANSPARENT,
            null
        )
    }

    /**
     * The first NEVER_ASK_AGAIN status builds and shows the sheet and sends the analytics event.
     * Later ones show the same sheet again only if it is hidden, and any other status dismisses
     * it.
     */
    private fun handleCameraPermission(status: PermissionStatus) {
        if (status == PermissionStatus.NEVER_ASK_AGAIN) {
            if (cameraDialog == null) {
                cameraDialog = UniversalBottomSheetFragment.create(
                    title = getString(R.string.allow_access_camera),
                    subtitle = getString(R.string.qr_code_scanner_denied),
                    buttonText = getString(R.string.enter_vending),
                    imageRes = R.drawable.ic_camera_blocked,
                    isHideable = true,
                    buttonKey = "scanner_outlined_button_key",
                    discardButtonText = getString(R.string.grant_permission),
                    discardButtonKey = "scanner_filled_button_key"
                )
                cameraDialog?.show(childFragmentManager, "allow_access_camera_dialog")
                viewModel.intent(ScannerEvent.SendAnalytics("scan_qr_camera_permission_presented"))
            } else if (!cameraDialog!!.isVisible) {
                cameraDialog?.show(childFragmentManager, "allow_access_camera_dialog")
            }
        } else {
            cameraDialog?.dismiss()
        }
    }


    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is created; the result itself is ignored and only triggers a new
     * permission check.
     */
    private val permissionLauncher = registerForActivityResult(StartActivityForResult()) {
        CameraPermissionHelper.checkPermissionStatus(this@ScannerFragment)
    }

    /**
     * Turns loading off before showing the dialog; a null message falls back to the generic error
     * text.
     */
    private fun showError(message: String?) {
        viewModel.intent(ScannerEvent.ChangeLoading(false))
        val title = getString(R.string.res_error_dialog_title)
        showMaterialErrorDialog(
            message = message ?: getString(R.string.error_title_something_went_wrong),
            title = title
        )
    }

    fun proceedWithRequest(request: PermissionRequest) {
        request.proceed()
    }

    /**
     * Keeps one sheet: a hidden sheet is rebuilt with the new data, and a visible one is updated in place
     * instead of opening a second.
     */
    private fun showWrongVending(
        location: Location?,
        isWrongVending: Boolean,
        vendingNumber: String?
    ) {
        viewModel.intent(ScannerEvent.ChangeLoading(false))
        if (wrongVendingSheet == null) {
            val address = location?.address
            wrongVendingSheet =
                WrongVendingBottomSheetFragment.newInstance(address, isWrongVending, vendingNumber)
            wrongVendingSheet?.show(childFragmentManager, "WrongVendingBottomSheetFragment")
        } else {
            if (!wrongVendingSheet!!.isVisible) {
                wrongVendingSheet = WrongVendingBottomSheetFragment.newInstance(
                    location?.address, isWrongVending, vendingNumber
                )
                wrongVendingSheet?.show(childFragmentManager, "WrongVendingBottomSheetFragment")
            } else {
                val address = location?.address
                wrongVendingSheet?.setupPresenter(address, isWrongVending, vendingNumber)
            }
        }
    }

    companion object {
        private const val MODE_TAKE = "mode_take"
        private const val EXTRA_MACHINE_TYPES = "machineTypes"

        /**
         * Machine types are stored by name, and onViewBound rebuilds each MachineType from that
         * name.
         */
        fun newInstance(
            modeTake: Boolean,
            machineTypes: List<MachineType>
        ): ScannerFragment {
            return ScannerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(MODE_TAKE, modeTake)
                    // Wrapped in ArrayList because Bundle.putStringArrayList accepts only that
                    // type.
                    putStringArrayList(EXTRA_MACHINE_TYPES, ArrayList(machineTypes.map { it.name }))
                }
            }
        }
    }
}
