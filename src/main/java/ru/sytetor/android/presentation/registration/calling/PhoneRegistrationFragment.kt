/*
 * Drives the phone-number registration screen: it gathers a country code and a phone number,
 * passes button, toolbar and code-field events to PhoneRegistrationPresenter, and shows what the
 * presenter sends back as dialogs, a progress state or a country picker. While the user types, the
 * phone field is regrouped into digit blocks. A captcha runs inside a WebView whose page calls
 * back through a CaptchaBridge registered with that WebView. The bridge reports whether the
 * challenge was shown or hidden and hands back a token. The fragment then submits code, number,
 * token and the challenge-shown flag to the presenter.
 */
package ru.sytetor.android.presentation.registration.calling

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentCallRegistrationBinding
import ru.sytetor.android.encrypt.EncryptedKeys
import ru.sytetor.android.presentation.country.card.PickCountryDialogFragment
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import unnamed.BaseBindingFragment
import unnamed.CaptchaBridge
import unnamed.ConfirmDialogFragment
import unnamed.CountryFlags
import unnamed.MapStateListener
import unnamed.PhoneCodeData
import unnamed.PhoneRegistrationView
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import unnamed.showKeyboard

class PhoneRegistrationFragment :
    BaseBindingFragment<FragmentCallRegistrationBinding>(FragmentCallRegistrationBinding::inflate),
    PhoneRegistrationView, CaptchaBridge.Listener, MapStateListener {

    // Groups the typed digits as "XXX XXX XX XX"
    private val phoneNumberWatcher = object : TextWatcher {
        private val groupSize = 2

        // The watcher detaches itself before setText and reattaches afterwards, otherwise its own
        // edit would call it again without end. Example: "9161234567" is split into threes as
        // [916,123,456,7], giving "916 123 ", and into twos as [91,61,23,45,67], whose pairs from
        // index 3 on add "45 67 ". After trimming, the text is "916 123 45 67". For "12345" it
        // becomes "123 45".
        override fun afterTextChanged(s: Editable?) {
            val phoneEditText = binding.phoneRegistration.editPhone
            phoneEditText.removeTextChangedListener(this)

            val editsBuilder = StringBuilder()
            s?.let {
                val formatedString = it.toString().replace(" ", "")
                val phoneNumberGroups = formatedString.chunked(3)
                // Pairs from index 3 onward begin at the seventh digit, which is right after the
                // two three-digit blocks. The two splits therefore join without overlap.
                val singleGroups = formatedString.chunked(2)

                if (phoneNumberGroups.size >= groupSize) {
                    editsBuilder.append(phoneNumberGroups[0])
                    editsBuilder.append(" ")
                    editsBuilder.append(phoneNumberGroups[1])
                    editsBuilder.append(" ")
                } else {
                    phoneNumberGroups.forEach {
                        editsBuilder.append(it)
                    }
                }
                if (singleGroups.size > 3) {
                    (3..singleGroups.lastIndex).forEach { i ->
                        editsBuilder.append(singleGroups[i])
                        editsBuilder.append(" ")
                    }
                }

                // Both branches can leave a trailing space, for example after "123 456 ". That
                // space is removed here, so deleting text never leaves the caret after a bare
                // separator.
                if (editsBuilder.isNotEmpty() && editsBuilder.last() == ' ') editsBuilder.deleteCharAt(
                    editsBuilder.lastIndex
                )

                phoneEditText.setText(editsBuilder.toString())
                // Reformatting replaces the whole text, so the caret is moved to the end. This
                // also applies when the edit was made mid-number.
                phoneEditText.setSelection(phoneEditText.length())
                phoneEditText.addTextChangedListener(this)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    @InjectPresenter
    lateinit var presenter: PhoneRegistrationPresenter
    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.setText(getString(R.string.auth_label_quick_registration))
        RxView.clicks(binding.toolbar.closeButton).safeSubscribe {
            presenter.goBack()
        }
        // debounce emits only the last click after 500 ms without clicks, so rapid taps make a
        // single call, delayed by that interval.
        RxView.clicks(binding.secondButton).debounce(500, TimeUnit.MILLISECONDS).safeSubscribe {
            presenter.updateView()
        }
        // debounce delivers on RxJava's computation scheduler, and observeOn moves the handler
        // back to the main thread before it reads the EditText views. Only the phone number is
        // passed to validatePhone.
        RxView.clicks(binding.firstButton).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe {
            val countryCode = binding.phoneRegistration.editCode.text.toString()
            val phoneNumber = binding.phoneRegistration.editPhone.text.toString()
            presenter.validatePhone(phoneNumber)
        }
        // touches emits on every motion event of a gesture. The 200 ms debounce reduces one touch
        // sequence on the code field to a single onCountryCodeClick call.
        RxView.touches(binding.phoneRegistration.editCode).debounce(200, TimeUnit.MILLISECONDS)
            .safeSubscribe {
            presenter.onCountryCodeClick()
        }
        binding.phoneRegistration.editPhone.addTextChangedListener(phoneNumberWatcher)
    }

    /**
     * Set by the captcha show and hide callbacks, and forwarded with the token so the presenter
     * knows whether an interactive challenge appeared.
     */
    private var challengeVisible: Boolean = false

    fun isBottomNavigationVisible(): Boolean = false

    /**
     * An empty title with a hidden icon.
     */
    override fun toolbarItem(): ToolbarItem = ToolbarItem("", TopBarIcon.HIDE, null)

    /**
     * When the API gives no message, the failure title is used as the dialog body too.
     */
    override fun showErrorApi(error: String?, errorCode: Int?) {
        val title = getString(R.string.auth_text_registration_failed)
        ConfirmDialogFragment.create(
            title,
            error ?: title,
            getString(R.string.alert_text_ok)
        ).show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    override fun onChallengeHidden() {
        challengeVisible = false
        // The bridge callbacks change views, so they are posted to the view lifecycle scope. This
        // runs them on the main thread and drops them once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            setLoading(false)
            binding.webView.visibility = View.GONE
        }
    }

    override fun onChallengeVisible() {
        challengeVisible = true
        presenter.logEvent("smartcaptcha_show")
        viewLifecycleOwner.lifecycleScope.launch {
            setLoading(false)
            binding.webView.visibility = View.VISIBLE
            binding.webView.requestFocus()
        }
    }

    /**
     * Reads both input fields at the moment the token arrives, then submits them and hides the
     * captcha view.
     */
    override fun onTokenReceived(token: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.onPhoneSubmitted(
                binding.phoneRegistration.editCode.text.toString(),
                binding.phoneRegistration.editPhone.text.toString(),
                token,
                challengeVisible
            )
            binding.webView.visibility = View.GONE
        }
    }

    override fun showErrorMessage(
        errorId: Int,
        errCode: Int?
    ) {
        ConfirmDialogFragment.create(
            getString(R.string.auth_text_registration_failed),
            getString(errorId),
            getString(R.string.alert_text_ok)
        ).show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    override fun setLoading(isActive: Boolean) {
        setProgressShown(isActive)
    }


    /**
     * The view callback is routed straight back to the presenter, which decides how the code is
     * handled.
     */
    override fun handleRegistrationForbiddenError(code: String?) {
        presenter.handleRegistrationForbiddenError(code)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupCaptchaWebView() {
        // The spinner stays on until the bridge reports the challenge shown or hidden, or until a
        // main-frame load error occurs.
        setLoading(true)
        val bridge = CaptchaBridge(this)
        binding.webView.settings.javaScriptEnabled = true
        // The page script reaches the bridge under the name "NativeClient", so the page must use
        // exactly this name.
        binding.webView.addJavascriptInterface(bridge, "NativeClient")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // The event is logged for every failed request, including sub-resources, not only
                // the page itself.
                presenter.logEvent("smartcaptcha_error")
                if (request?.isForMainFrame == true) setLoading(false)
                // The failure is logged and, for the page itself, loading is turned off; handling
                // is otherwise left to the default WebViewClient.
                super.onReceivedError(view, request, error)
            }
        }
        binding.webView.loadUrl(EncryptedKeys.getYandexCaptchaUrl())
    }

    override fun setContainerVisible(isVisible: Boolean) {
        binding.vpnDescription.root.isVisible = isVisible
    }

    /**
     * Fills the code field, puts the rounded country flag on its left and a dropdown arrow on its
     * right, then moves focus and the keyboard to the phone field.
     */
    override fun showPhoneCode(phoneCodeData: PhoneCodeData) {
        val countryCodeInput = binding.phoneRegistration.editCode
        countryCodeInput.setText(phoneCodeData.code)
        val icon =
            CountryFlags.getRoundedFlag(requireContext(), phoneCodeData.countryCode)
        val arrow = ContextCompat.getDrawable(
            countryCodeInput.context,
            R.drawable.ic_triangle_gray
        )
        countryCodeInput.setCompoundDrawablesWithIntrinsicBounds(icon, null, arrow, null)
        val phoneInput = binding.phoneRegistration.editPhone
        phoneInput.requestFocus()
        phoneInput.showKeyboard()
    }

    /**
     * resultCode is dropped; the two-argument version shows the dialog.
     */
    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) = showErrorApi(message, code)

    override fun showSupport() {
        SupportBottomDialogFragment.newInstance().show(childFragmentManager, null)
    }

    override fun showCountryPicker() {
        PickCountryDialogFragment().show(childFragmentManager, PickCountryDialogFragment::class.java.name)
    }

}
