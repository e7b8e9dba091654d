/*
 * Shows a bottom sheet telling the user that the scanned vending machine is wrong or unavailable,
 * and walks them through turning on GPS and granting fine location before the presenter navigates
 * to another machine. Fragment arguments go to the presenter through bindArguments and
 * setupPresenter, and the presenter answers through showState, which sets the texts and the action
 * button for each state. The permission launcher, the settings-resolution launcher and the
 * providers-changed receiver all lead to completeLocationCheck, which asks the parent scanner to
 * rescan and the presenter to show its dialog state. The receiver is registered in onStart and
 * unregistered in onStop, while onLocationReady and settingsResolutionLauncher are only set in
 * onViewCreated.
 */
package ru.sytetor.android.presentation.scanner.wrong_vending

import ru.sytetor.android.R
import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.databinding.FragmentWrongVendingBottomSheetBinding
import unnamed.BaseBottomSheetFragment
import unnamed.DimensUtils
import unnamed.IntentUtils
import unnamed.PaymentWaysCallback
import unnamed.ScannerFragment

class WrongVendingBottomSheetFragment :
    BaseBottomSheetFragment<FragmentWrongVendingBottomSheetBinding>(FragmentWrongVendingBottomSheetBinding::inflate),
    PaymentWaysCallback, WrongVendingView {

    // Whatever the user answers, the location state is re-checked
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        completeLocationCheck()
    }

    /**
     * Stays null until onViewCreated runs, so a resolvable settings failure before that launches
     * nothing.
     */
    private var settingsResolutionLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    @InjectPresenter
    lateinit var presenter: WrongVendingPresenter

    @ProvidePresenter
    fun providePresenter(): WrongVendingPresenter {
        return presenter
    }

    /**
     * Run when the settings check succeeds or its resolution returns RESULT_OK; it checks
     * permission and GPS again, so accepting the settings dialog without the permission does not
     * trigger a rescan.
     */
    private var onLocationReady: (() -> Unit)? = null
    private lateinit var locationRequest: LocationRequest
    private var providersChangedReceiver: BroadcastReceiver? = null

    /**
     * Asks Play services whether high-accuracy location can be served; setAlwaysShow(true) asks it
     * to always offer the resolution dialog when settings fall short.
     */
    private fun requestLocationSettings() {
        locationRequest = LocationRequest.create().apply {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
        val task = LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            onLocationReady?.invoke()
        }

        // A resolvable failure opens the system dialog, whose result comes back in the callback
        // registered in onViewCreated; any other failure is only logged through the presenter,
        // with a fixed fallback text when the exception has no message.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                val intentSender = exception.resolution
                settingsResolutionLauncher?.launch(
                    IntentSenderRequest.Builder(intentSender).build()
                )
            } else {
                presenter.logError(exception.message ?: "Exception")
                exception.printStackTrace()
            }
        }
    }

    private fun openAppSettings() {
        with(Intent()) {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:${activity?.packageName}")
            IntentUtils.startActivity(requireContext(), this)
        }
    }

    /**
     * Only the GPS provider is checked, so location served by the network provider alone still
     * counts as disabled here.
     */
    private fun isGpsEnabled(): Boolean {
        val activity = requireActivity()
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Each call builds a new receiver and overwrites the field, so onStop unregisters the most
     * recent one and the onStart/onStop pair must stay balanced. Any provider change, whether
     * location was turned on or off, runs completeLocationCheck without checking the new state.
     */
    private fun registerProvidersReceiver() {
        providersChangedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                completeLocationCheck()
            }
        }
        requireActivity().registerReceiver(
            providersChangedReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
    }

    private fun requestLocationPermission() {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * If the parent is not a ScannerFragment, the rescan is skipped but the presenter is still
     * called.
     */
    private fun completeLocationCheck() {
        val scannerFragment = parentFragment as? ScannerFragment
        scannerFragment?.onRescanRequested()
        presenter.showWrongVendingDialog()
    }

    /**
     * The keys must match those written in newInstance; without arguments the address and flag
     * arrive as null and setupPresenter applies its defaults.
     */
    private fun bindArguments() {
        val address = arguments?.getString("address")
        val machineTypeOk = arguments?.getBoolean("machineTypesContains")
        val addressType = arguments?.getString("vendingID")
        setupPresenter(address, machineTypeOk, addressType)
    }

    private fun hasFineLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * neverAskAgain is passed as !rationaleShow, so it is true only when the permission is missing
     * and the system offers no rationale. Example: permission granted gives rationaleShow = true
     * and neverAskAgain = false; not granted with no rationale gives neverAskAgain = true, which
     * is also the answer before the first request. A null address becomes "" and a null flag
     * becomes true.
     */
    fun setupPresenter(address: String?, machineTypeOk: Boolean?, addressType: String?) {
        val rationaleShow = hasFineLocationPermission() ||
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        presenter.showVendingState(
            address ?: "",
            hasFineLocationPermission(),
            isGpsEnabled(),
            !rationaleShow,
            machineTypeOk ?: true,
            addressType
        )
    }

    override fun getTheme(): Int {
        return R.style.WrongVendingBottomSheetTheme
    }

    /**
     * Only this key starts the settings check; any other key is ignored.
     */
    override fun onButtonClick(key: String) {
        if (key == "systemLocationBtnKey") {
            requestLocationSettings()
        }
    }

    /**
     * Does nothing when the fragment is detached; a null message falls back to the generic error
     * string.
     */
    override fun showErrorApi(s: String?, int: Int?) {
        context?.let {
            Toast.makeText(it, s ?: it.getString(R.string.error_something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Closes the child dialog found under this tag, if one is shown.
     */
    override fun onCancel() {
        val systemLocationFragment =
            childFragmentManager.findFragmentByTag("systemLocationPermissionDialog") as? DialogFragment
        systemLocationFragment?.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets the parent fragment react to this sheet closing when it listens for dismissals.
        if (parentFragment is DialogInterface.OnDismissListener) {
            (parentFragment as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        registerProvidersReceiver()
        // Because onStart also runs when the user comes back to the fragment, for example from the
        // app settings screen, location that is now ready with no address argument finishes the
        // check at once.
        if (hasFineLocationPermission() && isGpsEnabled()) {
            val address = arguments?.getString("address")
            if (address == null) {
                completeLocationCheck()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart.
        requireActivity().unregisterReceiver(providersChangedReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A cancelled or failed resolution does nothing, leaving the current state on screen.
        settingsResolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                onLocationReady?.invoke()
            }
        }
        onLocationReady = {
            if (hasFineLocationPermission() && isGpsEnabled()) {
                completeLocationCheck()
            }
        }
        // Runs after onLocationReady and the binding are ready, since the presenter may answer
        // straight away through showState.
        bindArguments()
        with(binding) {
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun showState(state: WrongVendingState) {
        with(binding) {
            // Every render starts from defaults; the margin is reset because ShowAddressNotFound
            // raises it to 8dp.
            btnNextAction.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = 0 }
            // ShowWrongVendingDialog counts as loading: the content goes INVISIBLE, keeping its
            // layout space, and only the progress bar shows.
            val loadingState = state is WrongVendingState.ShowWrongVendingDialog
            val visibility = if (loadingState) View.INVISIBLE else View.VISIBLE
            arrayOf(ivWarning, ivClose, tvWarning, tvDescription, btnNextAction).forEach {
                it.visibility = visibility
            }
            progressBar.visibility = View.GONE
            ivWarning.setImageResource(R.drawable.ic_wrong_vending_warning)
            val vendingName = getString(R.string.wrong_vending_machine_name)
            val secondDescription = getString(R.string.wrong_vending_message, vendingName)
            val firstDescription = getString(R.string.wrong_vending_title, vendingName)
            tvDescription.text = secondDescription
            tvWarning.text = firstDescription
            btnNextAction.setText(R.string.wrong_vending_show_nearest)
            // Each branch replaces the button listener; ShowWrongVendingDialog keeps the previous
            // one, but the button is hidden then.
            when (state) {
                is WrongVendingState.ShowVendingForDiffMachineType -> {
                    tvWarning.text = getString(R.string.wrong_machine_type_title)
                    tvDescription.text = getString(R.string.wrong_machine_type_message)
                    ivWarning.setImageResource(R.drawable.ic_wrong_machine_type)
                    // Order matters: GPS first, then permission, and only then navigation. With
                    // neverAskAgain the system would not show the prompt, so the app settings
                    // screen is opened instead.
                    btnNextAction.setOnClickListener {
                        if (!isGpsEnabled()) {
                            presenter.showSystemLocationDialog(childFragmentManager)
                            return@setOnClickListener
                        }
                        if (!hasFineLocationPermission()) {
                            if (state.neverAskAgain) {
                                openAppSettings()
                            } else {
                                requestLocationPermission()
                            }
                            return@setOnClickListener
                        }
                        presenter.navigateToVending(state.vendingId)
                    }
                }

                is WrongVendingState.ShowClosestVending -> {
                    // Location is not checked here; the state already carries the machine to go
                    // to.
                    btnNextAction.setOnClickListener {
                        presenter.navigateToVending(state.vendingId)
                    }
                }

                is WrongVendingState.ShowPermissionNeeded -> {
                    // The button only closes the sheet and is labelled as an acknowledgement.
                    btnNextAction.setOnClickListener {
                        dismiss()
                    }
                    btnNextAction.setText(R.string.wrong_vending_understood)
                }

                is WrongVendingState.ShowNoVendingFound -> {
                    // When GPS is on and the permission is granted, this click does nothing; a
                    // granted permission is later picked up through the launcher callback.
                    btnNextAction.setOnClickListener {
                        if (!isGpsEnabled()) {
                            presenter.showSystemLocationDialog(childFragmentManager)
                            return@setOnClickListener
                        }

                        if (!hasFineLocationPermission()) {
                            requestLocationPermission()
                        }
                    }
                }

                is WrongVendingState.ShowAddressNotFound -> {
                    // With GPS on, the app settings screen is opened whether or not the permission
                    // is already granted.
                    btnNextAction.setOnClickListener {
                        if (!isGpsEnabled()) {
                            presenter.showSystemLocationDialog(childFragmentManager)
                            return@setOnClickListener
                        }
                        openAppSettings()
                    }
                    btnNextAction.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = DimensUtils.dpToPx(8).toInt()
                    }
                }

                is WrongVendingState.ShowWrongVendingDialog -> {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Writes the argument keys that bindArguments and onStart read; machineTypesContains is
         * not nullable here, so the true default in setupPresenter applies only when arguments are
         * missing.
         */
        fun newInstance(
            address: String?,
            machineTypesContains: Boolean,
            vendingID: String?
        ): WrongVendingBottomSheetFragment {
            val args = Bundle()
            args.putString("address", address)
            args.putString("vendingID", vendingID)
            args.putBoolean("machineTypesContains", machineTypesContains)
            val fragment = WrongVendingBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
