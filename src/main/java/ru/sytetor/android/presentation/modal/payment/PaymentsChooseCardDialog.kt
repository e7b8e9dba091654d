/*
 * Shows a modal that lets the user either open card update or pay with Google Pay, and forwards
 * each outcome to PaymentChooseSettingsPresenter. For Google Pay, a button click builds a
 * PaymentDataRequest and AutoResolveHelper launches it. onActivityResult then extracts the token
 * and hands it to the presenter to charge. A card transaction that needs 3-DS opens in a
 * ThreeDsFragment with this dialog as its listener, so the outcome returns through
 * onAuthorizationCompleted or onAuthorizationFailed. The PaymentsClient is created in onCreate and
 * is used by every Google Pay call. The button is unclickable while a request is pending and
 * becomes clickable again when building fails or a result arrives.
 */
package ru.sytetor.android.presentation.modal.payment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.json.JSONException
import org.json.JSONObject
import ru.sytetor.android.databinding.FragmentPaymentsChooseSettingsBinding
import ru.sytetor.android.payments.TransactionOld
import unnamed.AmountConverter
import unnamed.BaseBindingDialogFragment
import unnamed.GooglePayHelper
import unnamed.PaymentType
import unnamed.PriceFormatter
import unnamed.ThreeDsListener
import unnamed.ThreeDsFragment
import unnamed.UiUtils

/**
 * Moxy view for PaymentChooseSettingsPresenter that offers either card update or Google Pay, and
 * also receives 3-DS results through ThreeDsListener.
 */
class PaymentsChooseCardDialog : BaseBindingDialogFragment<FragmentPaymentsChooseSettingsBinding>(ChooseSettingsBindingInflater),
    PaymentTransactionView, ThreeDsListener {

    /**
     * Created in onCreate from the host activity and shared by the readiness check and by loading
     * payment data.
     */
    private lateinit var paymentsClient: PaymentsClient

    @InjectPresenter
    lateinit var presenter: PaymentChooseSettingsPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun showLoading(enabled: Boolean) {
        setProgressVisible(enabled)
    }

    override fun showErrorApi(message: String?, code: Int?) {
    }

    @AddToEndSingle
    override fun showErrorApi(message: String?,
                                  errorCode: Int?,
                                  cause: String?) {
        super.showErrorApi(message, errorCode, cause)
    }

    /**
     * After a payment finishes, Google Pay readiness is checked again so the button can be shown
     * if paying is possible.
     */
    override fun onPaymentCompleted() {
        checkReadyToPay()
    }

    @Skip
    override fun handleRegistrationForbiddenError(message: String?) {
        super.handleRegistrationForbiddenError(message)
    }

    /**
     * Opens the 3-DS page using the transaction's ACS URL, id, PaReq and payment zone name.
     */
    override fun showTransaction(transaction: TransactionOld) {
        val dialog = ThreeDsFragment.newInstance(
            transaction.acsUrl,
            transaction.transactionId,
            transaction.paReq,
            transaction.paymentZone.name
        )
        dialog.show(parentFragmentManager, "3DS")
        // This dialog's ThreeDsListener methods receive the 3-DS outcome.
        dialog.listener = this
    }

    fun showPaymentResult(message: String?, errorCode: Int?) {
    }

    /**
     * Only the Google Pay request code is handled; other codes leave the button untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A RESULT_OK with no intent, or with no readable PaymentData, is dropped
                        // without any message.
                        if (data != null) {
                            val paymentData = PaymentData.getFromIntent(data)
                            if (paymentData != null) {
                                handlePaymentData(paymentData)
                            }
                        }
                    }

                    // A user cancel and a resolution error are treated the same way: both route to
                    // the profile with the Google Pay type.
                    Activity.RESULT_CANCELED, AutoResolveHelper.RESULT_ERROR -> {
                        presenter.navigateToProfile(PaymentType.GOOGLE_PAY)
                    }
                }
                // Re-enables the Google Pay payment button.
                binding.googlePayButton.root.isClickable = true
            }
        }
    }

    /**
     * Passes the 3-DS MD and PaRes to the presenter to confirm the payment.
     */
    override fun onAuthorizationCompleted(md: String?, paRes: String?) {
        presenter.confirmPost3ds(md, paRes)
    }

    /**
     * The returned HTML is ignored, and a failed authorization routes to the profile with the card
     * type.
     */
    override fun onAuthorizationFailed(html: String?) {
        presenter.navigateToProfile(PaymentType.CARD)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the client here ensures it exists before any button listener set in
        // onViewCreated can call startGooglePayment.
        paymentsClient = GooglePayHelper.INSTANCE.createPaymentsClient(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "google_pay" shows the Google Pay button and hides the icon; any other value, including
        // a missing argument, does the reverse.
        val paymentType = arguments?.getString(paymentTypeArgKey)
        when (paymentType) {
            "google_pay" -> {
                UiUtils.setVisibleOrInvisible(binding.googlePayButton.content, true)
                UiUtils.setVisibleOrInvisible(binding.iconView, false)
            }

            else -> {
                UiUtils.setVisibleOrInvisible(binding.googlePayButton.content, false)
                UiUtils.setVisibleOrInvisible(binding.iconView, true)
            }
        }

        // Tapping the title asks the presenter to open card update and closes this dialog
        // immediately.
        binding.titleView.setOnClickListener {
            presenter.openUpdateCard()
            dismiss()
        }
        binding.googlePayButton.root.setOnClickListener { startGooglePayment() }
    }

    fun startGooglePayment() {
        // The button is disabled first so that a second tap cannot start another request; each
        // early exit below re-enables it.
        binding.googlePayButton.root.isClickable = false
        val price = PriceFormatter.format(1.00)
        val priceLong = AmountConverter.convert(price)

        val paymentDataRequestJson = GooglePayHelper.INSTANCE.getPaymentDataRequest(priceLong)
        // A missing request is reported both to Crashlytics and to the presenter before returning.
        if (paymentDataRequestJson == null) {
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("Can't fetch payment data request"))
            presenter.trackUnexpectedResponse("Can't fetch payment data request")
            binding.googlePayButton.root.isClickable = true
            return
        }
        // A parse failure yields null, which skips the loadPaymentData call below.
        val request =
            try {
                PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
            } catch (ex: Exception) {
                presenter.trackUnexpectedResponse("Can't fetch payment data request")
                binding.googlePayButton.root.isClickable = true
                null
            }

        // Since loadPaymentData may show the UI asking the user to select a payment method, we use
        // AutoResolveHelper to wait for the result in onActivityResult.
        request?.let {
            // The outcome, including any chooser the user sees, arrives in onActivityResult under
            // LOAD_PAYMENT_DATA_REQUEST_CODE.
            AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(it),
                requireActivity(),
                LOAD_PAYMENT_DATA_REQUEST_CODE
            )
        }
    }

    /**
     * Shows the button only when Google Pay answers true; a false answer leaves visibility
     * unchanged.
     */
    private fun checkReadyToPay() {
        // When no base request JSON is available, this returns without tracking anything, unlike
        // the parse failure below.
        val isReadyToPayJson = GooglePayHelper.INSTANCE.getBasePaymentDataRequest() ?: return
        val request =
            try {
                IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
            } catch (ex: Exception) {
                presenter.trackUnexpectedResponse("Can't fetch payment data request")
                return
            }

        // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
        // OnCompleteListener to be triggered when the result of the call is known.
        val task = paymentsClient.isReadyToPay(request)
        // The listener runs later. getResult rethrows the task's ApiException, which is reported
        // to the presenter with its status code and to Crashlytics.
        task.addOnCompleteListener { completedTask ->
            try {
                completedTask.getResult(ApiException::class.java)?.let(::setGooglePayVisible)
            } catch (exception: ApiException) {
                presenter.trackError(exception.message ?: "ApiException", exception.statusCode, null)
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    /**
     * Reads paymentMethodData.tokenizationData.token from the PaymentData JSON and asks the
     * presenter to charge with it.
     */
    private fun handlePaymentData(paymentData: PaymentData) {
        try {
            paymentData.let {
                val paymentMethodData = JSONObject(it.toJson()).getJSONObject("paymentMethodData")
                paymentMethodData.getJSONObject("tokenizationData").getString("token")
                    ?.let { token ->
                        presenter.chargeMobilePay(token)
                    }
            }
        } catch (e: JSONException) {
            // Any missing key throws JSONException, so a malformed response is tracked rather than
            // charged.
            presenter.trackUnexpectedResponse(e.message ?: "JSONException")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Only ever makes the button visible; a false value keeps whatever state onViewCreated set.
     */
    private fun setGooglePayVisible(available: Boolean) {
        if (available) {
            binding.googlePayButton.root.visibility = View.VISIBLE
        }
    }

    /**
     * On payment cancellation, the underlying dialog window is dismissed.
     */
    override fun onPaymentCancelled() {
        dialog?.dismiss()
    }

    companion object {
        /**
         * Identifies the Google Pay result in onActivityResult.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991
        private val paymentTypeArgKey: String? = null

    }

}
