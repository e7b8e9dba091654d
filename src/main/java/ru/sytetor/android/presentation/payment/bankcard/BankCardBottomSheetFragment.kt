/*
 * Shows a full-height bottom-sheet dialog for entering bank card data or paying through Google
 * Pay, and forwards all input to a CardPresenter that Moxy injects. The presenter answers through
 * the CardView methods to restyle rows, toggle loading, show errors or open a 3-D Secure step. Rx
 * streams reformat the card number and expiry text in place, while TextWatchers push every change
 * to the presenter. A Google Pay tap starts loadPaymentData with request code 991; the token from
 * that result, read in onActivityResult, goes to the presenter. In update mode, chosen through
 * create, the title is hidden and the card is submitted with the UPDATE_CARD status.
 */
package ru.sytetor.android.presentation.payment.bankcard

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.json.JSONException
import org.json.JSONObject
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentBankCardBinding
import ru.sytetor.android.payments.TransactionOld
import ru.sytetor.android.presentation.payment.bankcard.error.BankCardErrorBottomSheetFragment
import ru.sytetor.android.presentation.payment.bankcard.progress.BankCardProgressBottomSheetFragment
import ru.sytetor.android.presentation.payment.card.CardPresenter
import ru.sytetor.android.presentation.payment.card.CardView
import unnamed.AppUtils
import unnamed.AppVariant
import unnamed.ThreeDsListener
import unnamed.BaseBindingDialogFragment
import androidx.core.content.ContextCompat
import unnamed.GooglePayHelper
import unnamed.AppLogger
import android.text.method.PasswordTransformationMethod
import unnamed.PaymentStatus
import com.jakewharton.rxbinding2.widget.RxTextView
import unnamed.ThreeDsFragment
import unnamed.UiUtils

class BankCardBottomSheetFragment : BaseBindingDialogFragment<FragmentBankCardBinding>(
    FragmentBankCardBinding::inflate
), CardView, ThreeDsListener {

    /**
     * showBankError runs this callback after dismissing; onCancel and onDestroy clear it, so each
     * new instance needs it set again.
     */
    fun setOnFinishListener(listener: () -> Unit) {
        onFinishListener = listener
    }

    /**
     * showLoading(true) sets this and showLoading(false) dismisses it; it holds only the most
     * recently created progress sheet.
     */
    private var progressFragment: BankCardProgressBottomSheetFragment? = null

    /**
     * Stays null until the dialog is first shown, so expandSheet and showLoading leave the sheet
     * state alone before then.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var onFinishListener: (() -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null
    override fun getTheme(): Int = R.style.NoFrameAppDialogTheme

    lateinit var appUtils: AppUtils

    @InjectPresenter
    lateinit var presenter: CardPresenter

    /**
     * Fixed at 1 and passed as text to the Google Pay request builder.
     */
    private var paymentId = 1L


    /**
     * Only the SYTETOR flavor initializes this; requestGooglePay checks isInitialized, so other
     * flavors log an error instead of crashing.
     */
    private lateinit var paymentsClient: PaymentsClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppUtils.getAppFlavor() == AppVariant.SYTETOR) {
            paymentsClient = GooglePayHelper.INSTANCE.createPaymentsClient(requireActivity())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The sheet is set up in the show listener, once the dialog's content, including the
        // design_bottom_sheet container, is in place; if that container is missing, nothing is
        // configured.
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog

                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

                bottomSheet?.let {

                    val behavior = BottomSheetBehavior.from(it)
                    bottomSheetBehavior = behavior

                    setFullHeight(it)

                    // MATCH_PARENT height plus STATE_EXPANDED opens the sheet at full height;
                    // skipCollapsed makes a downward drag from expanded skip the collapsed stop.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
        }
    }




    override fun showCardHelp() {
        onCancelListener?.invoke()
    }



    /**
     * Sends all three fields on every change, so the presenter validates the full set; each
     * TextWatcher calls this, including for text that the Rx streams rewrite.
     */
    private fun updateCardInput() {
        presenter.onCardDataChanged(
            binding.numberInput.text.toString(), binding.expiryInput.text.toString(), binding.cvcInput.text.toString()
        )
    }

    /**
     * The fourth argument is the PaymentStatus value: UPDATE_CARD when the sheet was created in
     * update mode, PAYMENT otherwise.
     */
    private fun submitCard() {
        presenter.submitCard(
            binding.numberInput.text.toString(),
            binding.expiryInput.text.toString(),
            binding.cvcInput.text.toString(),
            if (isUpdateMode()) PaymentStatus.UPDATE_CARD.value else PaymentStatus.PAYMENT.value
        )
    }

    private fun isUpdateMode(): Boolean {
        // A missing bundle or key defaults to false, so a fragment built without create behaves as
        // a payment sheet.
        return arguments?.getBoolean(ARG_UPDATE_MODE, false) ?: false
    }

    private fun expandSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @ProvidePresenter
    fun providePresenter(): CardPresenter = presenter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            // Tapping the logo dismisses the sheet without calling onFinishListener.
            cardLogo.setOnClickListener {
                dismiss()
            }

            payButton.setOnClickListener {
                submitCard()
            }

            // Card number: keep at most 19 digits, grouped by 4
            RxTextView.afterTextChangeEvents(numberInput)
                .filter {
                    // Replacing the editable below fires this stream again, so the filter must
                    // reject text that is already in final form, or the reformat would repeat. 19
                    // digits in groups of 4 with one space between groups come to 23 characters
                    // (4+1+4+1+4+1+4+1+3).
                    val editable = it.editable()
                    !UiUtils.matchesPattern(editable, 23, 5, ' ')
                }
                .map {
                    val editable = it.editable()
                    // Example: pasting 4111-1111 1111 1111 leaves 16 digits, which are rewritten
                    // as 4111 1111 1111 1111; any digits past the 19th are dropped.
                    val digits = UiUtils.extractDigits(editable, 19)
                    val formatted =
                        UiUtils.formatWithSeparator(digits, 4, ' ')
                    // The map result is discarded; the real work is this in-place replace, which
                    // triggers the TextWatchers again, so the presenter sees the formatted value.
                    editable?.replace(0, editable.length, formatted)
                }
                .let { safeSubscribe(it, {}, {}, {}) }

            // Expiry date: keep at most 4 digits, formatted as MM/YY
            RxTextView.afterTextChangeEvents(expiryInput)
                .map {
                    // This runs before the filter, so the presenter gets every expiry change,
                    // including text the filter stops.
                    presenter.onExpirationDateChanged(it.editable().toString())
                    it
                }
                .filter {
                    val editable = it.editable()
                    // 4 digits with one slash between the pairs come to 5 characters, for example
                    // 1226 becomes 12/26.
                    !UiUtils.matchesPattern(editable, 5, 3, '/')
                }
                .map {
                    val editable = it.editable()
                    val digits = UiUtils.extractDigits(editable, 4)
                    val formatted = UiUtils.formatWithSeparator(digits, 2, '/')
                    editable?.replace(0, editable.length, formatted)
                }
                .let { safeSubscribe(it, {}, {}, {}) }

            // Masks the CVC on screen only; updateCardInput and submitCard still read the real
            // digits from the text.
            cvcInput.transformationMethod = PasswordTransformationMethod.getInstance()

            numberInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only the number field also reports to showCardNumberChanged, before the
                    // combined update.
                    presenter.showCardNumberChanged(s.toString())
                    updateCardInput()
                }
            })

            expiryInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    updateCardInput()
                }
            })

            cvcInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    updateCardInput()
                }
            })

            // Only an IME_NULL key-down, as an Enter key sends, submits the card; returning true
            // for every action consumes the keyboard's own handling of other actions.
            cvcInput.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_NULL && event.action == KeyEvent.ACTION_DOWN) {
                    submitCard()
                }
                true
            }

            // The choice is reported to the presenter even when requestGooglePay returns early for
            // lack of a payments client.
            cardFrame.setOnClickListener {
                requestGooglePay()
                presenter.sendGooglePayChosen()
            }

            numberInput.setOnFocusChangeListener { v, hasFocus ->
                val isFocus = hasFocus
                presenter.updateCardNumberState(isFocus)
            }

            expiryInput.setOnFocusChangeListener { v, hasFocus ->
                val isFocus = hasFocus
                presenter.updateExpirationState(isFocus)
            }

            cvcInput.setOnFocusChangeListener { v, hasFocus ->
                val isFocus = hasFocus
                // The holder label is visible only while the CVC field has focus.
                holderLabel.isVisible = isFocus
            }

            if (isUpdateMode()) {
                titleText.isVisible = false
                subtitleText.isVisible = false
            } else {
                titleText.isVisible = true
                subtitleText.isVisible = true
            }

        }
    }

    /**
     * Re-expands the sheet, which showLoading(true) collapses, before the presenter recreates the
     * order.
     */
    fun retryPayment() {
        expandSheet()
        presenter.reCreateOrder()
    }

    private fun handlePaymentData(paymentData: PaymentData) {
        // Reads paymentMethodData.tokenizationData.token from the Google Pay response JSON; a
        // missing key or malformed text throws JSONException, which goes to
        // reportUnexpectedResponse instead of a charge.
        val paymentInformation = paymentData.toJson()
        try {
            val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")

            val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
            val token = tokenizationData.getString("token")

            token?.let { tk ->
                presenter.chargeMobilePay(tk)
            }

        } catch (e: JSONException) {
            presenter.reportUnexpectedResponse(e.message ?: "JSONException")
            AppLogger.error("Error: $e")
        }
    }

    private fun setFullHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    private fun requestGooglePay() {
        if (!::paymentsClient.isInitialized) {
            AppLogger.error("Payments client is not available")
            return
        }
        // Blocks a second tap from launching another payment sheet. It is re-enabled in the 991
        // branch of onActivityResult, or at once when no request can be built.
        binding.cardFrame.isClickable = false
        // The request id is paymentId as text, here "1"; the helper can return null, in which case
        // the tap is re-enabled below.
        val paymentDataRequestJson = GooglePayHelper.INSTANCE.getPaymentDataRequest(paymentId.toString())
        if (paymentDataRequestJson == null) {
            AppLogger.error("Can't fetch payment data request")
            binding.cardFrame.isClickable = true
            return
        }
        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        // The result comes back under request code 991 to the activity's onActivityResult, so it
        // reaches this fragment only if the activity forwards it.
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), requireActivity(), 991)
    }


    // Each error the presenter hands to its error handler is followed by showErrorDialog.
    override fun showErrorApi(message: String?, code: Int?) {
    }

    override fun showErrorDialog(errorCode: Int?, message: String?, critical: Boolean) {
        // Shown on parentFragmentManager as a separate sheet; the critical flag is passed through
        // to it.
        val errorDialogFragment = BankCardErrorBottomSheetFragment.newInstance(message, critical)
        errorDialogFragment.show(parentFragmentManager, "BankCardErrorBottomSheetFragment")
    }

    override fun showSuccess() {
        binding.numberRow.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_card_success)
    }

    /**
     * Styles the CVC row and its label as an error and shows the card-number error text there.
     */
    override fun showCardNumberError() {
        binding.cvcRow.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_card_error)
        binding.cvcLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.error))
        binding.cvcLabel.setText(R.string.card_number_error)
    }

    override fun showCardForm() {
        binding.expiryRow.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_card_default)
        binding.expiryLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_gray))
        binding.expiryLabel.setText(R.string.enter_card_data)
    }

    override fun showRetry() {
        binding.numberRow.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_card_default)
    }

    /**
     * Cancel and bank error both dismiss; only the bank-error path runs onFinishListener.
     */
    override fun showCancelled() {
        dismiss()
    }

    override fun showBankError() {
        dismiss()
        onFinishListener?.invoke()
    }

    override fun showCardDeclined() {
        binding.cvcRow.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_card_success)
        binding.cvcLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_gray))
        binding.cvcLabel.setText(R.string.check_data_and_payment_methods)
    }

    /**
     * Enables the pay button; hideProcessing reverses these same three settings.
     */
    override fun onCardAccepted() {
        with(binding.payButton) {
            this.isClickable = true
            this.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            this.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
        }
    }

    override fun showLoading(loading: Boolean) {
        // While loading, the sheet is collapsed and its view made invisible, keeping its layout,
        // and a separate progress sheet covers it; false dismisses that sheet and shows the view
        // again.
        if (loading) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            progressFragment = BankCardProgressBottomSheetFragment()
            progressFragment?.show(parentFragmentManager, "BankCardProgress")
            requireView().visibility = View.INVISIBLE
        } else {
            progressFragment?.dismiss()
            requireView().visibility = View.VISIBLE
        }
    }

    /**
     * Restyles the expiry row with the success background and the enter-card-data text.
     */
    override fun hideLoading() {
        with(binding) {
            binding.expiryRow.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_card_success)
            binding.expiryLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_gray))
            binding.expiryLabel.setText(R.string.enter_card_data)
        }
    }

    override fun showProcessing() {
        with(binding) {
            binding.cvcRow.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_card_default)
            binding.cvcLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_gray))
            binding.cvcLabel.setText(R.string.check_data_and_payment_methods)
        }
    }

    override fun hideProcessing() {
        with(binding.payButton) {
            this.isClickable = false
            this.setTextColor(ContextCompat.getColor(requireContext(), R.color.disabled))
            this.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.primaryBackground)
        }
    }

    override fun showTransaction(transaction: TransactionOld) {
        // Opens the 3-D Secure step with the transaction's ACS URL, id, PaReq and the payment
        // zone's enum name; that step reports back through the ThreeDsListener methods of this
        // fragment.
        val threeDsFragment = ThreeDsFragment.newInstance(
            transaction.acsUrl, transaction.transactionId, transaction.paReq, transaction.paymentZone.name
        )
        threeDsFragment.show(parentFragmentManager, "3DS")
        // show() commits asynchronously, so setting the listener right after it still comes before
        // the new fragment's lifecycle runs.
        threeDsFragment.listener = this
    }

    override fun onInputChanged(text: String?) {
        // A null text is sent as an empty string.
        presenter.post3DSbe(text.orEmpty())
    }

    fun onStatusChanged(status: String?, cardPan: Int?) {
    }

    /**
     * Styles the expiry row and its label as an error and shows the wait-a-moment text.
     */
    override fun hideKeyboard() {
        with(binding) {
            binding.expiryRow.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_card_error)
            binding.expiryLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.error))
            binding.expiryLabel.setText(R.string.wait_a_moment)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ADJUST_RESIZE lets the window shrink above the soft keyboard so the input rows stay
        // reachable; the dialog already exists here because onCreateDialog runs before the view is
        // created.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onAuthorizationCompleted(md: String?, paRes: String?) {
        // Null values are sent as empty strings.
        presenter.post3ds(md.orEmpty(), paRes.orEmpty())
    }

    override fun onAuthorizationFailed(error: String?) {
        // A failed 3-D Secure step clears the card form in the presenter; the error text is not
        // shown here.
        presenter.onCardFormCleared()
    }


    /**
     * Only request code 991 is handled, yet showLoading(false) runs for every result and hides any
     * progress sheet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            991 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // With RESULT_OK but no intent or no PaymentData, nothing is charged and
                        // only the tap is re-enabled.
                        data?.let {
                            val paymentData = PaymentData.getFromIntent(it)
                            paymentData?.let { data2 ->
                                handlePaymentData(data2)
                            }
                        }
                    }

                    // A Google Pay error and a user cancel are both reported as an authorize
                    // error.
                    AutoResolveHelper.RESULT_ERROR, Activity.RESULT_CANCELED -> {
                        presenter.reportAuthorizeError()
                    }
                }
                binding.cardFrame.isClickable = true
            }
        }
        showLoading(false)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Because the callbacks are cleared on cancel, a later showBankError on this instance
        // dismisses without notifying the caller.
        super.onCancel(dialog)
        onFinishListener = null
        onCancelListener = null
    }

    override fun onDestroy() {
        // Drops the caller's lambdas so the destroyed fragment holds no reference to them.
        super.onDestroy()
        onFinishListener = null
        onCancelListener = null
    }

    companion object {
        private const val ARG_UPDATE_MODE = "is_update_mode"

        private var defaultValue = "1"

        /**
         * The literal key must equal ARG_UPDATE_MODE, because isUpdateMode reads the flag back
         * under that name.
         */
        fun create(isUpdateMode: Boolean): BankCardBottomSheetFragment {
            val args = Bundle()
            args.putBoolean("is_update_mode", isUpdateMode)
            val fragment = BankCardBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
