/*
 * Screen where the user enters a phone number to recover a password. The next button is enabled
 * only while the typed text fully matches Android's phone pattern. On tap, the country prefix and
 * number are joined and passed to the presenter, and some app flavors first show a call-info
 * dialog. Loading and error display, plus the prefix text, come back from the presenter through
 * the PhoneRecoveryView methods.
 */
package ru.sytetor.android.presentation.auth.recovery

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import unnamed.BaseBindingFragment
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import unnamed.ConfirmDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.AppVariant
import unnamed.AppUtils
import unnamed.ErrorDialogBuilder
import unnamed.KeyboardUtils
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentRecoveryPhoneBinding
import ru.sytetor.android.presentation.call.CallInfoFragment
import unnamed.BackNavigable
import unnamed.NavigationIcon
import unnamed.ToolbarConfig
import unnamed.PhoneRecoveryView
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class RecoveryPhoneFragment :
    BaseBindingFragment<FragmentRecoveryPhoneBinding>(FragmentRecoveryPhoneBinding::inflate), PhoneRecoveryView,
    BackNavigable, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    @InjectPresenter
    lateinit var presenter: PhoneRecoveryPresenter

    @ProvidePresenter
    fun providePresenter(): PhoneRecoveryPresenter {
        return presenter
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setLoading(loading: Boolean) {
        setProgressShown(loading)
    }

    /**
     * A null message falls back to the generic unknown-error string; rateLimit is passed through
     * to the dialog builder unchanged.
     */
    override fun showError(message: String?, rateLimit: Int?) {
        val msg = message ?: getString(R.string.unknown_error)
        ErrorDialogBuilder(msg, rateLimit, requireContext()).buildDialog()
            .show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    @SuppressLint("SetTextI18n")
    override fun setCountryPrefix(prefix: String?) {
        // The padding and plus sign are display-only: submitPhone strips the plus and trims the
        // spaces, so "  +7  " becomes "7".
        binding.countryPrefix.setText("  +$prefix  ")
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.recovery_password), NavigationIcon.BACK, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextButton.setOnClickListener { v: View -> onContinueClicked(v) }


        // Every text change is re-checked, so the button turns off as soon as the input stops
        // matching.
        RxTextView.textChanges(binding.edPhone).map { text: CharSequence -> this.isValidPhone(text) }.safeSubscribe {
            binding.nextButton.isEnabled = it
        }

        // Only ACTION_UP is kept, so one tap opens the picker once rather than once per touch
        // event.
        RxView.touches(binding.countryPrefix).filter { it.action == MotionEvent.ACTION_UP }.safeSubscribe { presenter.openCountryPicker() }
        // Editor actions are debounced by 250 ms and handled on the main thread; only
        // IME_ACTION_DONE hides the keyboard.
        RxTextView.editorActionEvents(binding.edPhone).debounce(250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).safeSubscribe {
            if (it.actionId() == EditorInfo.IME_ACTION_DONE) KeyboardUtils.hideKeyboard(binding.edPhone)
        }
    }

    /**
     * Pattern.matches requires the whole text to match, not just a substring.
     */
    private fun isValidPhone(text: CharSequence): Boolean {
        return Pattern.matches(Patterns.PHONE.pattern(), text)
    }

    private fun onContinueClicked(view: View) {
        // For these two flavors, the request is sent only when the dialog's onListen callback
        // fires; other flavors submit at once.
        if (AppUtils.getAppFlavor() == AppVariant.SYTETOR || AppUtils.getAppFlavor() == AppVariant.SYTETOR_APP_GALLERY) {
            val callInfoFragment = CallInfoFragment()
            callInfoFragment.show(parentFragmentManager, CallInfoFragment::class.java.simpleName)
            callInfoFragment.listenerListener = object : CallInfoFragment.ListenerListener {
                override fun onListen() {
                    submitPhone()
                }
            }
        } else {
            submitPhone()
        }
    }

    private fun submitPhone() {
        // Example: prefix "  +7  " and input "9991234567" give "79991234567".
        presenter.requestRecovery(binding.countryPrefix.text.toString().replace("+", "").trim() + binding.edPhone.text)
    }

    override fun onCancel(dialog: DialogInterface?) {
        isVisible
    }

    override fun onDismiss(dialog: DialogInterface?) {
        isVisible
    }
}
