/*
 * Runs a screen where a power bank code is typed in or prefilled, sends each edit and each submit
 * to the presenter, and shows what the presenter sends back as dialogs, button states and a
 * sliding problem-report panel. The Factory functions build the arguments that decide whether a
 * code is prefilled, whether entry is auto-checked and whether location permission is asked for at
 * once. onViewCreated wires a text watcher and debounced click streams to the presenter. The
 * presenter then drives the screen through the view overrides. permissionRequested is shared state
 * that keeps the start-up request and the first-deletion request from both firing.
 */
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
import unnamed.BaseBindingFragment
import com.jakewharton.rxbinding3.view.clicks
import unnamed.ConfirmDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.BackNavigable
import unnamed.NavigationIcon
import unnamed.ToolbarConfig
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentPowerBankNumberBinding
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import unnamed.LocationData
import unnamed.AppUtils
import unnamed.ErrorDialogBuilder
import unnamed.FragmentArguments
import unnamed.cursorToEnd
import unnamed.formatCode
import unnamed.hideKeyboard
import unnamed.showKeyboard
import androidx.core.view.isVisible
import unnamed.PowerBankNumberView

class PowerBankNumberFragment :
    BaseBindingFragment<FragmentPowerBankNumberBinding>(FragmentPowerBankNumberBinding::inflate), PowerBankNumberView,
    BackNavigable {

    /**
     * Only createWithId writes this key, so screens built with createManual fall back to the
     * default true.
     */
    private val argumentAutoCheckNumber: Boolean by FragmentArguments.booleanArgument(this, "auto_check_vending", true)
    /**
     * Only createManual writes this key.
     */
    private val argumentIsAskGpsPermissions: Boolean by FragmentArguments.booleanArgument(this, "is_ack_permissions", false)

    @InjectPresenter
    lateinit var presenter: PowerBankNumberPresenter

    /**
     * createWithId fills this and createManual leaves it to the delegate's default.
     */
    private val argumentId: String? by FragmentArguments.stringArgument(this, "id", String())
    private val argumentManual: Boolean by FragmentArguments.booleanArgument(this, "manual_finish", false)

    lateinit var utils: AppUtils

    /**
     * Set by whichever path asks first, the argument at start or the first deletion, so the other
     * path skips its request. It is a plain field, so a recreated fragment starts over at false.
     */
    private var permissionRequested = false

    /**
     * The result callback is empty, so a grant or a denial changes nothing on this screen.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Starts the system dialog only while fine location is not granted. If it is already granted,
     * the call does nothing.
     */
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

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            "",
            NavigationIcon.HIDE,
            null
        )
    }

    override fun onBackPressed() = false

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding

        // A tap on the background drops focus from whatever view holds it and closes the soft
        // keyboard.
        binding.root.setOnClickListener { view ->
            activity?.currentFocus?.clearFocus()
            view.hideKeyboard()
        }

        val etActivationCode = binding.numberInput
        // A null transformation shows the characters as typed and drops any masking set in the
        // layout.
        etActivationCode.transformationMethod = null
        etActivationCode.cursorToEnd()
        etActivationCode.requestFocus()
        etActivationCode.showKeyboard()

        // The first deletion of a character asks for the location permission
        binding.numberInput.addTextChangedListener(object : TextWatcher {
            // previousText and cursorPosition are captured before each edit so that onTextChanged
            // can compare against them.
            private var previousText: String? = null
            private var cursorPosition: Int = 0
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                Log.d("TAG", "textChange beforeTextChanged: $s")
                Log.d("TAG", "textChange cursorPosition: ${binding.numberInput.selectionStart}")
                previousText = s.toString()
                cursorPosition = binding.numberInput.selectionStart
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A cursor that moves left means a character was removed. With the cursor at 5, a
                // backspace leaves it at 4, and 4 - 5 = -1 < 0 triggers the request. Typing moves
                // it to 6, which gives +1 and no request.
                if (binding.numberInput.selectionStart - cursorPosition < 0 && !permissionRequested) {
                    permissionRequested = true
                    requestLocationPermission(true)
                }
                // The watcher also fires for the setText calls in this fragment, so the prefilled
                // code and a cleared field reach the presenter as well.
                presenter.onCodeChanged(binding.numberInput.text.toString(), argumentAutoCheckNumber)
            }
        })

        // debounce emits only after 500 ms with no further taps, so a burst of taps submits once.
        // This stream has no observeOn, so the presenter is called on the debounce scheduler and
        // not the main thread.
        binding.submitButton.clicks().debounce(500L, TimeUnit.MILLISECONDS)
            .safeSubscribe {
                presenter.onCodeEntered(binding.numberInput.text.toString())
            }
        // The formatted code is shown first, and 500 ms later the presenter checks the rent limit.
        argumentId?.let {
            binding.numberInput.setText(formatCode(it))
            binding.numberInput.postDelayed({
                presenter.checkRentLimit()
            }, 500L)

        }


        // Asking here sets permissionRequested first, so a later deletion does not ask a second
        // time.
        if (argumentIsAskGpsPermissions) {
            permissionRequested = true
            requestLocationPermission(true)
        }

        // observeOn moves the debounced click back to the main thread before the presenter is
        // called.
        binding.toolbarInclusionManualQr.backButton.clicks().debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe {
                presenter.onCloseClicked()
            }


        // The close button and the toolbar button share one debounced stream, so a tap on each
        // inside 500 ms counts as a single click.
        binding.toolbarInclusionManualQr.closeButton.clicks()
            .mergeWith(binding.toolbarInclusionManualQr.button.clicks())
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe {
                // The tap is tracked only when the motion layout rests at its end state.
                // presenter.updateView runs in every case.
                if (binding.toolbarInclusionManualQr.motionLayout.endState == binding.toolbarInclusionManualQr.motionLayout.currentState)
                    presenter.trackEvent("report_problem_tapped")
                presenter.updateView()
            }
        binding.scanButton.clicks().debounce(500L, TimeUnit.MILLISECONDS)
            .safeSubscribe {
                presenter.onScanQrClicked()
            }


    }

    /**
     * createWithId starts the screen with a known code. createManual starts it empty for typing,
     * with the option to ask for permission at once.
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
        binding.scanButton.isVisible = visible
    }

    /**
     * The close button is hidden and the listener is attached before the transition starts, so
     * onTransitionStarted catches this animation and tracks the pop-up.
     */
    override fun showReportProblem() {
        val binding = this.binding
        binding.toolbarInclusionManualQr.closeButton.visibility = View.GONE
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
        binding.toolbarInclusionManualQr.motionLayout.transitionToState(R.id.stopSliding)

    }

    /**
     * Code 614 opens the map. The location-based codes take the last known location from utils,
     * and the presenter is given that value as it is.
     */
    override fun showErrorApi(errorDescription: String?, errorCode: Int?) {

        // 615 and 616 are the codes of the overfull and run-out dialogs
        when (errorCode) {
            615 -> {
                utils.getLastKnownLocation(requireContext()
                ).let { data ->
                    presenter.showNearestStationOnMap(data)
                }
            }
            616 -> {
               utils.getLastKnownLocation(requireContext()).let { data ->
                    presenter.showNearestStation(data)
                }
            }

            614 -> {
                presenter.openMap()
            }

            else -> {
               // A null description falls back to the unknown_error text. Tapping OK clears the
               // number field through the listener added after show.
               val error =  ConfirmDialogFragment.newInstance(
                    getString(R.string.title_dialog_something_went_wrong),
                    errorDescription ?: getString(R.string.unknown_error),
                    null,
                    getString(android.R.string.ok),
                    false
                )
                error.show(
                    parentFragmentManager,
                    ConfirmDialogFragment::class.java.simpleName
                )

                error.setButtonListener(object :
                    ConfirmDialogFragment.ButtonListener {
                    override fun onPositiveClick(dialog: DialogFragment) {
                        clearNumberField()
                    }

                    override fun onNegativeClick(dialog: DialogFragment) {}
                })
            }
        }
    }

    /**
     * The field is set to the formatted form of an empty code, and the watcher passes that text on
     * to the presenter.
     */
    private fun clearNumberField() {
        binding.numberInput.setText(
            formatCode("")
        )
    }

    override fun setCodeMaxLength(length: Int) {
        // Replaces every filter on the field with a single length limit. For example, length 8
        // rejects a ninth character.
        binding.numberInput.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    override fun showLoading(visibility: Boolean) {
        setProgressShown(visibility)
    }

    override fun setContinueEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    /**
     * With a location, the message reads as the run-out text, then the recommendation, then the
     * address. Without one it is the run-out text alone, and the positive button only dismisses
     * the dialog.
     */
    override fun showStation(data: LocationData?) {
        var message = getString(R.string.powerbanks_run_out)

        data?.let {
            message += getString(R.string.powerbanks_availability_recommendation) + it.address
        }

        // The dialog is built with code 616 and shown on childFragmentManager, while the generic
        // error dialog uses parentFragmentManager.
        val powerBanksError =
            ErrorDialogBuilder(message, 616, requireContext()).buildDialog()

        powerBanksError.setButtonListener(object : ConfirmDialogFragment.ButtonListener {
            override fun onPositiveClick(dialog: DialogFragment) {
                data?.let {
                    presenter.onStationSelected(data)
                } ?: powerBanksError.dismiss()
            }

            override fun onNegativeClick(dialog: DialogFragment) {}

        })

        powerBanksError.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    /**
     * Works the same way as showStation but uses the overfull text and code 615.
     */
    override fun showStationOnMap(data: LocationData?) {
        var message = getString(R.string.powerbanks_overfull)

        data?.let {
            message += getString(R.string.powerbanks_availability_recommendation) + it.address
        }

        val powerBanksError =
            ErrorDialogBuilder(message, 615, requireContext()).buildDialog()

        powerBanksError.setButtonListener(object : ConfirmDialogFragment.ButtonListener {
            override fun onPositiveClick(dialog: DialogFragment) {
                data?.let {
                    presenter.onStationSelected(data)
                } ?: powerBanksError.dismiss()
            }

            override fun onNegativeClick(dialog: DialogFragment) {}

        })

        powerBanksError.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    override fun showSupport() {
        SupportBottomDialogFragment.newInstance().show(childFragmentManager, null)
    }

    // The screen's layout (FragmentPowerBankNumberBinding) holds no subscription block to show or hide.
    override fun showSubscription(visible: Boolean) {}

    /**
     * The dialog is built with a null code and no button listener, so the presenter gets no
     * callback from it.
     */
    override fun showRentLimitReached() {
        ErrorDialogBuilder(getString(R.string.multibank_warning_message), null, requireContext()).buildDialog()
            .show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

}
