/*
 * Runs the screen for typing a power bank number by hand and turns each user action into a
 * PowerBankNumberIntent for VendingNumberViewModel. onViewBound sends Init from the fragment
 * arguments and wires the buttons, the toolbar and the background tap. Typing reaches the view
 * model through textWatcher as Submit intents. renderState writes the state back into the widgets,
 * and renderUiEffect maps one-off effects to dialogs, a permission request, a length limit or a
 * message. gpsRequested and supportDialog are state shared across these paths.
 */
package unnamed

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentPowerBankNumberBinding
import ru.sytetor.android.presentation.main.DrawerMainActivity
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment

class PowerBankNumberFragment :
    MviFragment<
            FragmentPowerBankNumberBinding,
            PowerBankNumberEffect,
            VendingNumberViewModel,
            PowerBankNumberState
            >(
        layoutRes = R.layout.fragment_power_bank_number,
        viewBindingFactory = BindingFactory
    ), MapStateListener, PaymentWaysCallback {

    // Holds the dialog last created by showSupportScreen so that onCancel and
    // onSupportDialogResult can dismiss it. It stays null until that method first runs, and then
    // the dismiss calls do nothing.
    private var supportDialog: DialogFragment? = null

    @Inject
    lateinit var utils: AppUtils

    override fun onCancel() {
        viewModel.intent(PowerBankNumberIntent.SupportClosed)
        supportDialog?.dismiss()
    }

    override fun toolbarItem(): ToolbarItem = createTopBarConfig()

    fun createTopBarConfig(): ToolbarItem {
        return ToolbarItem("", TopBarIcon.HIDE,null, android.R.color.white)
    }

    companion object {
        private const val SUPPORT_BUTTON_KEY = "SUPPORT_BUTTON_KEY"
        private const val ADD_SUPPORT_DIALOG_FRAGMENT = "add_support_dialog_fragment"

        /**
         * Stores an id and a deep-link flag and leaves out IS_ASK_GPS_PERMISSIONS, so
         * argumentIsAskGpsPermissions falls back to false and no permission request is made on
         * open.
         */
        fun newInstance(
            id: String?,
            isManualFinish: Boolean,
            isAutoCheckNumber: Boolean,
            modeTake: Boolean,
            isDeepLink: Boolean,
        ) = PowerBankNumberFragment().apply {
            arguments = bundleOf(
                Arguments.ID to id,
                Arguments.MANUAL_FINISH to isManualFinish,
                Arguments.AUTO_CHECK_NUMBER to isAutoCheckNumber,
                Arguments.MODE_TAKE to modeTake,
                Arguments.IS_DEEP_LINK to isDeepLink
            )
        }

        /**
         * Stores no ID, AUTO_CHECK_NUMBER or IS_DEEP_LINK, so the delegates below yield "", true
         * and false for them.
         */
        fun newInstance(
            isManualFinish: Boolean,
            isAskGpsPermissions: Boolean,
            modeTake: Boolean,
        ) = PowerBankNumberFragment().apply {
            arguments = bundleOf(
                Arguments.MANUAL_FINISH to isManualFinish,
                Arguments.IS_ASK_GPS_PERMISSIONS to isAskGpsPermissions,
                Arguments.MODE_TAKE to modeTake,
            )
        }
    }

    private object BindingFactory : (View) -> FragmentPowerBankNumberBinding {
        override fun invoke(view: View) = FragmentPowerBankNumberBinding.bind(view)
    }

    override val viewModel by viewModels<VendingNumberViewModel> {
        viewModelFactory
    }

    // Each delegate returns its default when the key is missing from the arguments, for example
    // when the fragment came from the other newInstance.
    private val argumentAutoCheckNumber by ArgumentDelegates.booleanArgument(this, Arguments.AUTO_CHECK_NUMBER, true)
    private val argumentIsAskGpsPermissions by ArgumentDelegates.booleanArgument(this, Arguments.IS_ASK_GPS_PERMISSIONS, false)
    private val argumentModeTake by ArgumentDelegates.booleanArgument(this, Arguments.MODE_TAKE, false)
    private val argumentIsDeepLink by ArgumentDelegates.booleanArgument(this, Arguments.IS_DEEP_LINK, false)
    private val argumentId by ArgumentDelegates.stringArgument(this, Arguments.ID, "")

    // Lazy, so binding.numberInput is read at first use rather than when the fragment is
    // constructed and has no view yet.
    private val textWatcher by lazy {
        object : TextWatcher {
            private val editText: EditText = binding.numberInput

            private var previousText: String? = null
            private var previousCursorPosition: Int = 0

            override fun afterTextChanged(editable: Editable?) {
                // No-op
            }

            /**
             * Records the cursor position before the edit so that onTextChanged can tell whether
             * the cursor moved back.
             */
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                previousText = charSequence.toString()
                previousCursorPosition = editText.selectionStart
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // A cursor moving back asks for the location permission once
                if (editText.selectionStart - previousCursorPosition < 0 && !gpsRequested) {
                    gpsRequested = true
                    requestLocationPermission(true)
                }
                // Every change, including each keystroke, is submitted along with
                // argumentAutoCheckNumber.
                viewModel.intent(PowerBankNumberIntent.Submit(charSequence.toString(), argumentAutoCheckNumber))
            }
        }
    }

    // Set by both the watcher and the GPS argument path in onViewBound, so between the two of them
    // the permission request starts at most once per fragment instance.
    private var gpsRequested = false

    // Registered as a field, which satisfies the Activity Result rule that launchers are
    // registered before the fragment starts. The grant result is ignored here.
    private val locationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            // no-op
        }

    class LocationDialogListener(
        private val place: ClusterUiEntity?,
        private val fragment: PowerBankNumberFragment,
        private val dialog: ConfirmDialogFragment
    ) : ConfirmDialogFragment.ButtonListener {
        /**
         * With a place, confirms it through the view model. Without one, dismisses the dialog
         * given at construction, which is the dialog this listener was attached to.
         */
        override fun onPositiveClick(dialog: DialogFragment) {
            if (place != null) {
                fragment.viewModel.intent(PowerBankNumberIntent.Confirm(place))
            } else {
                this.dialog.dismiss()
            }
        }

        override fun onNegativeClick(dialog: DialogFragment) {
            // no-op
        }
    }

    class ConfirmDialogListener(
        private val place: ClusterUiEntity?,
        private val fragment: PowerBankNumberFragment,
        private val dialog: ConfirmDialogFragment
    ) : ConfirmDialogFragment.ButtonListener {
        /**
         * Same handling as LocationDialogListener: a non-null place is sent as Confirm, and
         * otherwise the stored dialog is dismissed.
         */
        override fun onPositiveClick(dialog: DialogFragment) {
            if (place != null) {
                fragment.viewModel.intent(PowerBankNumberIntent.Confirm(place))
            } else {
                this.dialog.dismiss()
            }
        }

        override fun onNegativeClick(dialog: DialogFragment) {
            // no-op
        }
    }

    override fun FragmentPowerBankNumberBinding.onViewBound() = with(binding) {
        viewModel.intent(PowerBankNumberIntent.Init(argumentId, argumentModeTake, argumentIsDeepLink))
        // Runs after Init has read the flag, so the bundle holds false from then on for any later
        // read of the arguments.
        arguments?.putBoolean(Arguments.IS_DEEP_LINK, false)


        root.setOnClickListener {
            activity?.currentFocus?.clearFocus()
            root.hideKeyboard()
        }

        numberInput.apply {
            // A null transformation shows the typed characters as they are.
            transformationMethod = null
            showKeyboard()
            requestFocus()
            focusView()
        }

        submitButton.clicks().subscribeWithDefaults {
            // Submits only the number, without the auto-check flag that the text watcher passes.
            viewModel.intent(
                PowerBankNumberIntent.Submit(
                    number = numberInput.text.toString()
                )
            )
        }

        if (argumentIsAskGpsPermissions) {
            // Marking the request here stops the text watcher from asking a second time.
            gpsRequested = true
            requestLocationPermission(true)
        }

        toolbar.setNavigationOnClickListener {
            viewModel.intent(PowerBankNumberIntent.BackClicked)
        }
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_info -> showSupportDialog()
            }
            true
        }

        scanButton.setOnClickListener {
            viewModel.intent(PowerBankNumberIntent.HelpClicked)
        }

        val activity =
            requireActivity() as DrawerMainActivity
        val config = createTopBarConfig()

        activity.setToolbarItem(config)
    }

    override fun FragmentPowerBankNumberBinding.renderState(state: PowerBankNumberState) {
        with(binding) {
            // The watcher is detached while the text is set and attached again afterwards.
            // Otherwise setText would fire onTextChanged, send Submit, produce a new state and
            // render again in a loop.
            numberInput.removeTextChangedListener(textWatcher)
            setLoading2(state.isLoading)

            submitButton.isEnabled = state.isSubmitEnabled

            // An empty number leaves the field as it is, so a state carrying "" does not wipe the
            // user's input. Otherwise the cursor goes to the end: "1234" selects position 4.
            if (!state.number.isEmpty()) {
                numberInput.setText(state.number)
                numberInput.setSelection(state.number.length)
            }
            numberInput.addTextChangedListener(textWatcher)
        }
    }

    override fun FragmentPowerBankNumberBinding.renderUiEffect(
        effects: PowerBankNumberEffect
    ) {
        // Every effect type is handled. DoNothing, ShowSubscriptionInfo and ActionClicked have no
        // visible result.
        when (effects) {
            PowerBankNumberEffect.DoNothing -> doNothing()
            PowerBankNumberEffect.OpenSupport -> showSupportScreen()
            is PowerBankNumberEffect.RequestLocation -> locationPermissionLauncher.launch(ACCESS_FINE_LOCATION)
            is PowerBankNumberEffect.SetButtonVisible -> setButtonVisible(effects.visible)
            is PowerBankNumberEffect.SetMaxLength -> setMaxLength(effects.max)
            PowerBankNumberEffect.ShowGenericError -> showGenericError()
            is PowerBankNumberEffect.ShowGpsDialog -> showGpsDialog(effects.place)
            is PowerBankNumberEffect.ShowLocationDialog -> showLocationDialog(effects.place)
            is PowerBankNumberEffect.ShowError -> handleErrorAction(effects.message, effects.code)
            is PowerBankNumberEffect.ShowSubscriptionInfo, PowerBankNumberEffect.ActionClicked -> doNothing()
        }
    }

    fun requestLocationPermission(force: Boolean) {
        // Starts the system request only when the permission is not already granted, and does
        // nothing otherwise.
        if (ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(ACCESS_FINE_LOCATION)
        }
    }

    private fun setMaxLength(max: Int) = with(binding) {
        // Replaces any existing filters with a single length filter. With max 8, input is cut to 8
        // characters.
        numberInput.filters = arrayOf(InputFilter.LengthFilter(max))
    }

    private fun showGenericError() {
        val error = getString(R.string.error_bad_code_server)
        showMessage(error, isError = true, bottomMargin = 16.dp)
    }

    // While loading, the input and the scan button are disabled and the progress bar replaces the
    // submit button. Because the button is made invisible rather than gone, it keeps its space in
    // the layout.
    private fun setLoading2(isLoading: Boolean) = with(binding) {
        numberInput.isEnabled = !isLoading
        scanButton.isEnabled = !isLoading

        progressBar.isVisible = isLoading
        submitButton.isInvisible = isLoading
    }

    private fun showGpsDialog(place: ClusterUiEntity?) {
        val error = getString(R.string.error_high_accuracy_title)
        val code = 615
        // The listener receives the dialog itself so it can dismiss it when there is no place. The
        // location dialog is shown under the same simple-name tag.
        val dialog = ErrorDialogBuilder(error, code, requireContext()).buildDialog()
            .apply { setButtonListener(ConfirmDialogListener(place, this@PowerBankNumberFragment, this)) }


        dialog.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)

    }

    private fun showLocationDialog(place: ClusterUiEntity?) {
        val error = getString(R.string.location_services_disabled)
        val code = 616
        val dialog = ErrorDialogBuilder(error, code, requireContext()).buildDialog()
            .apply { setButtonListener(LocationDialogListener(place, this@PowerBankNumberFragment, this)) }

        dialog.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    private fun showSupportScreen() {
        val error = getString(R.string.error_bad_qr_server_title)
        val errorDesc = getString(R.string.error_bad_qr_server_message)
        val btnText = getString(R.string.support_btn_title)
        val resId = R.drawable.ic_support
        val key = SUPPORT_BUTTON_KEY

        // Kept in supportDialog. SUPPORT_BUTTON_KEY lets onSupportDialogResult recognise this
        // dialog's button.
        supportDialog = SupportScreenFactory.create(
            error,
            errorDesc,
            btnText,
            resId,
            key = key
        )
        supportDialog?.show(childFragmentManager, "SupportScreen")
    }

    private fun handleErrorAction(text: String?, code: Int?) {
        // 614 asks the view model to retry. 615 and 616, the codes that showGpsDialog and
        // showLocationDialog build their dialogs with, send the last known location as GpsResult
        // or LocationResult. Any other code shows the message text, or error_bad_number when the
        // text is null.
        when (code) {
            614 -> viewModel.intent(PowerBankNumberIntent.Retry)
            616 -> viewModel.intent(PowerBankNumberIntent.LocationResult(utils.getLastKnownLocation(requireContext())))
            615 -> viewModel.intent(PowerBankNumberIntent.GpsResult(utils.getLastKnownLocation(requireContext())))
            else -> showMessage(text ?: getString(R.string.error_bad_number), isError = true, bottomMargin = 16.dp)
        }
    }

    private fun doNothing() {
        // no-op
    }

    private fun showSupportDialog() {
        SupportBottomDialogFragment().show(childFragmentManager, ADD_SUPPORT_DIALOG_FRAGMENT)
    }

    private object Arguments {
        /**
         * The bundle keys written by newInstance and read by the argument delegates. IS_DEEP_LINK
         * is also overwritten in onViewBound.
         */
        const val AUTO_CHECK_NUMBER = "auto_check_vending"
        const val IS_ASK_GPS_PERMISSIONS = "is_ack_permissions"
        const val MODE_TAKE = "mode_take"
        const val MANUAL_FINISH = "manual_finish"
        const val IS_DEEP_LINK = "is_deep_link"
        const val ID = "id"
    }

    override fun onSupportDialogResult(key: String) {
        // The support dialog is always dismissed first. A matching key then opens the support
        // bottom sheet and reports SupportOpened, and any other key reports SupportClosed.
        supportDialog?.dismiss()
        if (key == SUPPORT_BUTTON_KEY) {
            showSupportDialog()
            viewModel.intent(PowerBankNumberIntent.SupportOpened)
        } else {
            viewModel.intent(PowerBankNumberIntent.SupportClosed)
        }
    }

    private fun setButtonVisible(visible: Boolean) = with(binding) {
        scanButton.setVisibleOrInvisible(visible)
    }
}
