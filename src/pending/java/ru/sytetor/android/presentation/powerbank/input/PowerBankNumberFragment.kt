package ru.sytetor.android.presentation.powerbank.input

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import base.BaseBindingFragment
import com.jakewharton.rxbinding3.view.clicks
import dialog.ErrorDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackNavigable
import navigation.NavigationIcon
import navigation.ToolbarConfig
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentPowerBankNumberBinding
import station.LocationData
import utils.AppUtils
import utils.ErrorDialogBuilder
import utils.FragmentArguments
import utils.cursorToEnd
import utils.formatCode
import utils.hideKeyBoard
import utils.showKeyBoard
import utils.toVisibleOrGone
import views.PowerBankNumberView

class PowerBankNumberFragment :
    BaseBindingFragment<FragmentPowerBankNumberBinding>(FragmentPowerBankNumberBinding::inflate), PowerBankNumberView,
    BackNavigable {

    private val argumentAutoCheckNumber: Boolean by FragmentArguments.booleanArgument(this, "auto_check_vending", true)
    private val argumentIsAskGpsPermissions: Boolean by FragmentArguments.booleanArgument(this, "is_ack_permissions", false)

    @InjectPresenter
    lateinit var presenter: PowerBankNumberPresenter

    private val argumentId: String? by FragmentArguments.stringArgument(this, "id", String())
    private val argumentManual: Boolean by FragmentArguments.booleanArgument(this, "manual_finish", false)

    lateinit var utils: AppUtils

    private var permissionRequested = false

    /**
     * The permission result is ignored here, and the screen carries on whether or not access is
     * granted.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    fun requestLocationPermission(shouldAsk: Boolean) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    @ProvidePresenter
    fun providePresenter(): PowerBankNumberPresenter {
        return presenter
    }

    override fun getToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            "",
            NavigationIcon.HIDE,
            null,
            android.R.color.white
        )
    }

    override fun isBackNavigationEnabled() = true

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = requireBinding()

        // A tap outside the field drops focus and hides the keyboard.
        binding.root.setOnClickListener { view ->
            activity?.currentFocus?.clearFocus()
            view.hideKeyBoard()
        }

        val etActivationCode = binding.etActivationCode
        // With no transformation method, the code is shown exactly as typed and is never masked.
        etActivationCode.transformationMethod = null
        etActivationCode.cursorToEnd()
        etActivationCode.requestFocus()
        etActivationCode.showKeyBoard()

        // The first deletion of a character asks for the location permission
        binding.etActivationCode.addTextChangedListener(object : TextWatcher {
            private var previousText: String? = null
            private var cursorPosition: Int = 0
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                Log.d("TAG", "textChange beforeTextChanged: $s")
                Log.d("TAG", "textChange cursorPosition: ${binding.etActivationCode.selectionStart}")
                previousText = s.toString()
                cursorPosition = binding.etActivationCode.selectionStart
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Backspace moves the caret left between the two callbacks. For example, the caret
                // is at 5 before and 4 after, so 4 - 5 = -1. Typing moves the caret right, which
                // never triggers this. The flag limits the request to once per fragment instance.
                if (binding.etActivationCode.selectionStart - cursorPosition < 0 && !permissionRequested) {
                    permissionRequested = true
                    requestLocationPermission(true)
                }
                // This sends the whole field text, not just the changed range. Programmatic
                // setText calls, such as the argument code and clearNumberField, also reach the
                // presenter here.
                presenter.onCodeChanged(binding.etActivationCode.text.toString(), argumentAutoCheckNumber)
            }
        })

        // A click is emitted only after 500 ms with no further clicks, so a quick double tap
        // submits once.
        binding.btnNextStep.clicks().debounce(500L, TimeUnit.MILLISECONDS)
            .subscribeWithErrorHandling {
                presenter.onCodeEntered(requireBinding().etActivationCode.text.toString())
            }
        argumentId?.let {
            binding.etActivationCode.setText(formatCode(it))
            // The rent limit is checked 500 ms after the code from the arguments is placed in the
            // field.
            binding.etActivationCode.postDelayed({
                presenter.checkRentLimit()
            }, 500L)

        }


        // Marking the request as made here stops the first deletion from asking a second time.
        if (argumentIsAskGpsPermissions) {
            permissionRequested = true
            requestLocationPermission(true)
        }

        binding.toolbarInclusionManualQr.btnClose.clicks().debounce(500L, TimeUnit.MILLISECONDS)
            .subscribeWithErrorHandling {
                presenter.onCloseClicked()
            }


        // Debounce delivers on a background scheduler, so observeOn returns to the main thread
        // before the handler reads the motion layout state.
        binding.toolbarInclusionManualQr.btnSupport.clicks()
            .mergeWith(binding.toolbarInclusionManualQr.btnSupportExpanded.clicks())
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithErrorHandling {
                // The tap is tracked only when the layout sits at its end state. The support
                // action runs in every case.
                if (requireBinding().toolbarInclusionManualQr.motionLayout.endState == requireBinding().toolbarInclusionManualQr.motionLayout.currentState)
                    presenter.trackEvent("report_problem_tapped")
                presenter.onSupportClicked()
            }
        binding.btnScanning.clicks().debounce(500L, TimeUnit.MILLISECONDS)
            .subscribeWithErrorHandling {
                presenter.onScanQrClicked()
            }


    }

    /**
     * The bundle keys must match the argument delegates above. A key left out takes the delegate
     * default: auto check is true, and asking for permissions and manual finish are false.
     */
    companion object Factory {
        fun createWithId(id: String, isFinishManual: Boolean, autoCheckActivation: Boolean) = PowerBankNumberFragment().apply {
            arguments = bundleOf(
                "id" to id,
                "manual_finish" to isFinishManual,
                "auto_check_vending" to autoCheckActivation
            )
        }

        fun createManual(isFinishManual: Boolean, ackPermissions: Boolean) = PowerBankNumberFragment().apply {
            arguments = bundleOf(
                "manual_finish" to isFinishManual,
                "is_ack_permissions" to ackPermissions
            )
        }
    }

    override fun setScanButtonVisible(visible: Boolean) {
        requireBinding().btnScanning.toVisibleOrGone(visible)
    }

    override fun showReportProblem() {
        val binding = requireBinding()
        binding.toolbarInclusionManualQr.btnSupport.visibility = View.GONE
        binding.toolbarInclusionManualQr.motionLayout.setTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                presenter.trackEvent("report_problem_popped")
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
        binding.toolbarInclusionManualQr.motionLayout.E0(R.id.stopSliding)

    }

    override fun showError(errorDescription: String?, errorCode: Int?) {

        // 615 and 616 are the codes of the overfull and run-out dialogs
        when (errorCode) {
            // Only 614, 615 and 616 bypass the generic dialog. Any other code, or a null code,
            // falls through to the generic dialog.
            615 -> {
                utils.getLastLocation(requireContext()
                ).let { data ->
                    presenter.showNearestStationOnMap(data)
                }
            }
            616 -> {
               utils.getLastLocation(requireContext()).let { data ->
                    presenter.showNearestStation(data)
                }
            }

            614 -> {
                presenter.openMap()
            }

            else -> {
               // A null description falls back to the generic unknown-error text.
               val error =  ErrorDialog.newInstance(
                    getString(R.string.title_dialog_something_went_wrong),
                    errorDescription ?: getString(R.string.unknown_error),
                    null,
                    getString(android.R.string.ok),
                    false
                )
                error.show(
                    parentFragmentManager,
                    ErrorDialog::class.java.simpleName
                )

                // Pressing OK clears the field so the user can enter the code again.
                error.setDialogListener(object :
                    ErrorDialog.DialogListener {
                    override fun onPositiveClick(dialog: DialogFragment) {
                        clearNumberField()
                    }

                    override fun onNegativeClick(dialog: DialogFragment) {}
                })
            }
        }
    }

    private fun clearNumberField() {
        requireBinding().etActivationCode.setText(
            formatCode("")
        )
    }

    override fun setNumberMaxLength(length: Int) {
        // This replaces every filter on the field, including any set in the layout, with a single
        // length limit.
        requireBinding().etActivationCode.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    override fun showLoading(visibility: Boolean) {
        showProgress(visibility)
    }

    override fun setNextStepEnabled(enabled: Boolean) {
        requireBinding().btnNextStep.isEnabled = enabled
    }

    override fun showPowerBanksRunOut(data: LocationData?) {
        var message = getString(R.string.powerbanks_run_out)

        data?.let {
            // The address is appended directly after the recommendation text with no separator.
            message += getString(R.string.powerbanks_availability_recommendation) + it.address
        }

        val powerBanksError =
            ErrorDialogBuilder(message, 616, requireContext()).build()

        // With a nearby station, OK selects it. Without one, OK only dismisses the dialog.
        powerBanksError.setDialogListener(object : ErrorDialog.DialogListener {
            override fun onPositiveClick(dialog: DialogFragment) {
                data?.let {
                    presenter.onStationSelected(data)
                } ?: powerBanksError.dismiss()
            }

            override fun onNegativeClick(dialog: DialogFragment) {}

        })

        powerBanksError.show(childFragmentManager, ErrorDialog::class.java.simpleName)
    }

    override fun showPowerBanksOverfull(data: LocationData?) {
        var message = getString(R.string.powerbanks_overfull)

        data?.let {
            message += getString(R.string.powerbanks_availability_recommendation) + it.address
        }

        val powerBanksError =
            ErrorDialogBuilder(message, 615, requireContext()).build()

        // This behaves the same as the run-out dialog: OK selects the station if there is one, and
        // otherwise dismisses.
        powerBanksError.setDialogListener(object : ErrorDialog.DialogListener {
            override fun onPositiveClick(dialog: DialogFragment) {
                data?.let {
                    presenter.onStationSelected(data)
                } ?: powerBanksError.dismiss()
            }

            override fun onNegativeClick(dialog: DialogFragment) {}

        })

        powerBanksError.show(childFragmentManager, ErrorDialog::class.java.simpleName)
    }

}
