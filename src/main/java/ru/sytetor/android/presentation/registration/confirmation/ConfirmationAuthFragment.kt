/*
 * Drives the phone-code confirmation screen: it forwards user actions and entered codes to
 * ConfirmationAuthPresenter and renders the presenter's view commands. Pressing confirm loads a
 * captcha page into the WebView, whose JavaScript bridge calls back onTokenReceived,
 * onChallengeVisible or onChallengeHidden; challengeVisible records whether a challenge was shown
 * before the token is passed on. At the same time, onViewCreated starts the SMS user-consent flow
 * and registers smsReceiver, and onDestroyView unregisters it. The receiver's consent intent runs
 * through consentLauncher, which yields a code for verifyCode. A CountDownTimer started by
 * showResendTimer prints the remaining time and tells the presenter when it runs out.
 */
package ru.sytetor.android.presentation.registration.confirmation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentConfirmationAuthBinding
import ru.sytetor.android.encrypt.EncryptedKeys
import ru.sytetor.android.utils.KeyboardEventListener
import unnamed.AuthRequestType
import unnamed.BaseBindingFragment
import unnamed.CaptchaBridge
import unnamed.ConfirmDialogFragment
import unnamed.ErrorDialogBuilder
import unnamed.LoadingDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ProfileSharedViewModel
import androidx.activity.result.contract.ActivityResultContracts
import com.jakewharton.rxbinding2.view.RxView
import unnamed.hideKeyboard
import unnamed.showKeyboard

/**
 * Экран авторизации по номеру телефона и коду подтверждения
 */
class ConfirmationAuthFragment : BaseBindingFragment<FragmentConfirmationAuthBinding>(BindingInflater), ConfirmationView,
    CaptchaBridge.Listener {

    /**
     * Moxy injects this instance, and providePresenter hands the same field back to Moxy.
     */
    @InjectPresenter
    lateinit var presenter: ConfirmationAuthPresenter

    /**
     * Holds the current resend countdown; it is readable from outside but set only by startTimer,
     * which cancels any previous one, and it is cancelled in onDestroyView.
     */
    var countDownTimer: CountDownTimer? = null
        private set

    /**
     * Scoped to the hosting activity, so other fragments of that activity see the same instance;
     * showNextStep is its only use here.
     */
    private val viewModel by activityViewModels<ProfileSharedViewModel>()

    // Флаг видимости SmartCaptcha
    private var challengeVisible = false

    /**
    Метод для инициализации экрана с аргументом и установкой данных.
     */
    companion object {
        /**
         * Stores the data under the CONFIRMATION_DATA key, which onViewCreated reads back; without
         * it startConfirmation is never called.
         */
        fun newInstance(confirmationData: ConfirmationData): ConfirmationAuthFragment {
            val fragment = ConfirmationAuthFragment()
            val args = Bundle().apply {
                putParcelable("CONFIRMATION_DATA", confirmationData)
            }
            fragment.arguments = args
            return fragment
        }
    }

    @ProvidePresenter
    fun providePresenter(): ConfirmationAuthPresenter = presenter

    /**
     * Order matters: the SMS consent request and receiver are set up first, click streams are
     * wired next, and the presenter is started with the arguments only at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestSmsConsent()
        // Debounce emits only after 500 ms without further taps, so a quick double tap results in
        // a single closeScreen call.
        RxView.clicks(binding.toolbar.backButton)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe {
                presenter.closeScreen()
            }

        // The close button maps to the presenter's back handling, not to closeScreen.
        RxView.clicks(binding.toolbar.closeButton)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe {
                presenter.onBackPressed()
            }
        // The button is disabled on the very first tap, before the debounce, so repeated taps
        // cannot start several captcha runs; showCodeSent re-enables it.
        RxView.clicks(binding.buttonConfirm)
            .doOnNext { binding.buttonConfirm.isEnabled = false }
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe {
                // Reset so that a token from this new run counts as unchallenged unless
                // onChallengeVisible fires.
                challengeVisible = false
                showProgressDialog(true)
                // A new bridge and WebViewClient are installed for each debounced tap; the bridge
                // is exposed to page scripts under the name NativeClient.
                val bridge = CaptchaBridge(this)
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.addJavascriptInterface(bridge, "NativeClient")
                binding.webView.webViewClient = object : WebViewClient() {
                    // Load failures are reported to the presenter as an event before the default
                    // handling runs.
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        presenter.trackEvent("smartcaptcha_error")
                        super.onReceivedError(view, request, error)
                    }
                }
                binding.webView.loadUrl(EncryptedKeys.getYandexCaptchaUrl())
            }
        // Fires when the code input reports a complete code; the value is asserted non-null before
        // it is verified.
        binding.codeInput.onCodeCompleteBus.safeSubscribe { code ->
            presenter.verifyCode(
                code!!
            )
        }
        binding.toolbar.title.text = getString(R.string.code_signin)
        setupKeyboardListener()
        binding.codeInput.setOnClickListener {
            showKeyboard()
        }
        // Missing arguments or a missing parcel skip startConfirmation entirely.
        arguments?.getParcelable<ConfirmationData>("CONFIRMATION_DATA")?.let {
            presenter.startConfirmation(it)
        }
    }

    override fun interceptBackPress(): Boolean {
        return false
    }

    /**
     * UI work is launched in the view lifecycle scope, so it runs on the main thread and is
     * dropped once the view is gone. The token goes to the presenter together with the
     * challengeVisible flag.
     */
    override fun onTokenReceived(token: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            showProgressDialog(false)
            presenter.onCaptchaSuccess(token, challengeVisible)
            binding.webView.visibility = View.GONE
        }
    }

    /**
     * The keyboard is hidden before the pause so it is not left open while the screen is in the
     * background.
     */
    override fun onPause() {
        binding.codeInput.getEditableView().hideKeyboard()
        super.onPause()
    }

    /**
     * Cancelling the timer stops onTick from writing to the binding after the view is destroyed.
     * The receiver registered in requestSmsConsent from onViewCreated is released here.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        requireContext().unregisterReceiver(smsReceiver)
        super.onDestroyView()
    }

    /**
     * When the keyboard appears the code input's selection is restored, and when it hides the
     * selection is cleared.
     */
    private fun setupKeyboardListener() {
        KeyboardEventListener(this, binding.layoutContainer.rootView) { isVisible ->
            if (isVisible) {
                binding.codeInput.restoreSelection()
            } else {
                binding.codeInput.clearSelection()
            }
        }
    }

    /**
     * Starts a one-time consent listener and registers smsReceiver for the retrieval broadcast.
     * The sender must hold the SEND permission, and the receiver is exported so that Google Play
     * services can reach it.
     */
    private fun requestSmsConsent() {
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent("ExampleSender")
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        requireContext().registerReceiver(
            smsReceiver,
            intentFilter,
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null,
            Context.RECEIVER_EXPORTED
        )
    }

    /**
     * If input is disabled, it is re-enabled and the keyboard is not opened. Otherwise the
     * keyboard opens after 300 ms, but only if the fragment is still resumed and input is still
     * allowed.
     */
    override fun onResume() {
        super.onResume()
        if (!binding.codeInput.getCanReceiveInput()) {
            binding.codeInput.enableInput()
            return
        }
        binding.codeInput.postDelayed(
            {
                if (lifecycle.currentState != Lifecycle.State.RESUMED) return@postDelayed
                if (binding.codeInput.getCanReceiveInput()) {
                    showKeyboard()
                }
            },
            300
        )
    }

    /**
     * Shows the call instruction and message and disables confirm until showCodeSent, then starts
     * the countdown.
     */
    override fun showResendTimer(time: Long, timerType: AuthRequestType) {
        binding.callInstruction.root.visibility = View.VISIBLE
        binding.buttonConfirm.isEnabled = false
        binding.textMessage.visibility = View.VISIBLE
        startTimer(time, timerType)
    }

    override fun showPhoneError(phoneNumber: String) {
        binding.callInstruction.instructionText.text = getString(R.string.call_instruction, phoneNumber)
    }

    private fun showCodeError(error: String?) {
        binding.codeInput.showError(error)
    }

    override fun showCodeSent() {
        // Clears the message text and allows a new confirm tap.
        binding.textMessage.text = ""
        binding.buttonConfirm.isEnabled = true
    }

    /**
     * Records that a challenge was shown, which onTokenReceived passes on; the loading dialog
     * closes and the WebView becomes visible and focused.
     */
    override fun onChallengeVisible() {
        challengeVisible = true
        presenter.trackEvent("smartcaptcha_show")
        viewLifecycleOwner.lifecycleScope.launch {
            showProgressDialog(false)
            binding.webView.visibility = View.VISIBLE
            binding.webView.requestFocus()
        }
    }

    /**
     * The flag is cleared, so a later token counts as unchallenged.
     */
    override fun onChallengeHidden() {
        challengeVisible = false
        viewLifecycleOwner.lifecycleScope.launch {
            showProgressDialog(false)
            binding.webView.visibility = View.GONE
        }
    }

    /**
     * The dialog is shown and found under the same class-name tag; hiding when no dialog with that
     * tag exists does nothing.
     */
    override fun showProgressDialog(visible: Boolean) {
        val tag = LoadingDialogFragment::class.java.simpleName
        if (visible) {
            LoadingDialogFragment().show(childFragmentManager, tag)
        } else {
            (childFragmentManager.findFragmentByTag(tag) as? LoadingDialogFragment)?.dismiss()
        }
    }

    override fun showLoading() {
        binding.callInstruction.instructionText.text = getString(R.string.cancellation_loading)
    }

    override fun showErrorApi(message: String?, code: Int?) {
        // Code 930 is shown inline on the code input with no dialog; any other code re-enables
        // input and opens an error dialog.
        if (code == 930) {
            showCodeError(message)
            return
        }
        binding.codeInput.enableInput()
        // A generic message is used when message is null.
        val errorText = message ?: getString(R.string.something_went_wrong)
        ErrorDialogBuilder(errorText, code, requireContext())
            .buildDialog().setDismissListener(object : ConfirmDialogFragment.DismissListener {
                override fun onDialogDismissed(dialog: DialogFragment) {
                    // After the dialog closes, codes 997, 998, 999, 1000 and 1005 return to the
                    // auth screen; with any other code, including null, the user stays here.
                    if (code in listOf(997, 999, 1000, 1005, 998)) {
                        presenter.openAuthScreen()
                    }
                }
            }).hidePositiveButton()
            .show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }


    /**
     * Delegates to the interface's default; the annotation makes Moxy keep only the latest such
     * command in the view state.
     */
    @AddToEndSingle
    override fun showErrorWithAction(message: String?, code: Int?, cancelable: String?) {
        super<ConfirmationView>.showErrorWithAction(message, code, cancelable)
    }

    /**
     * resultCode is dropped, so handling matches the two-argument overload.
     */
    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) = showErrorApi(message, code)

    override fun showNextStep() {
        viewModel.notifyChanged()
    }

    private fun showKeyboard() {
        binding.codeInput.getEditableView().showKeyboard()
    }

    /**
     * Cancelling the previous timer first stops two countdowns from writing the same text. Ticks
     * come once per second; for example, time = 125000 gives a first tick near 02:05.
     */
    private fun startTimer(time: Long, timerType: AuthRequestType) {
        binding.textMessage.visibility = View.VISIBLE
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, 1000) {

            // Reports expiry to the presenter.
            override fun onFinish() {
                presenter.onCodeTimeUp()
                countDownTimer?.cancel()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms is 125 s, so 125 % 3600 / 60 = 2 minutes and 125 % 60 = 5
                // seconds, giving 02:05. Whole hours are dropped by % 3600.
                val minutes = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 3600 / 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

                val time =
                    String.format("%02d:%02d", minutes, seconds)
                // REQUEST_CODE and CALL share one template, and each template takes the formatted
                // time as its argument.
                val resId = when (timerType) {
                    AuthRequestType.REQUEST_CODE, AuthRequestType.CALL -> {
                        R.string.code_resend_timer
                    }

                    AuthRequestType.REQUEST_NEW_CODE -> {
                        R.string.code_resend_timer_new
                    }

                    AuthRequestType.CHANGE_AUTH_TYPE -> {
                        R.string.reset_password
                    }
                }
                val finishText = getString(resId, time)
                val spannableString = SpannableString.valueOf(finishText)
                // Bolds the end of the text from lastIndex - time.length. For a 20-character text
                // and a 5-character time, that covers indices 14 through 19.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    spannableString.lastIndex - time.length,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.textMessage.text = spannableString
            }

        }
        // The button label depends only on the request type and is set once per countdown, not on
        // each tick.
        binding.buttonConfirm.text =
            when (timerType) {
                AuthRequestType.REQUEST_CODE -> getString(R.string.code_get)
                AuthRequestType.REQUEST_NEW_CODE -> getString(R.string.code_get_new)
                AuthRequestType.CALL -> getString(R.string.code_get_call)
                AuthRequestType.CHANGE_AUTH_TYPE -> getString(R.string.code_resend)
            }
        countDownTimer?.start()
    }

    override fun handleRegistrationForbiddenError(phone: String) {
        presenter.handleRegistrationForbiddenError(phone)
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. On OK, the first space-separated word of the SMS body is taken
     * as the code. On cancel or missing data, input is re-enabled for manual entry.
     */
    private val consentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

                message?.split(" ")?.first()?.let(presenter::verifyCode)
            } else {
                binding.codeInput.enableInput()
            }
        }

    /**
     * Only the retrieval action is handled, and any status other than SUCCESS is ignored.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action.equals(SmsRetriever.SMS_RETRIEVED_ACTION)) {
                val extras = intent.extras
                val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        consentIntent?.let {
                            try {
                                // Launching the intent shows the system prompt to share one
                                // message. If no activity can handle it, the exception is
                                // swallowed and the code can still be typed by hand.
                                consentLauncher.launch(it)
                            } catch (e: ActivityNotFoundException) {
                                // ignore
                            }
                        }
                    }
                }
            }
        }
    }

}
