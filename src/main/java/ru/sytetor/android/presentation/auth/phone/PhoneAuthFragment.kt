/*
 * Shows the phone-and-password sign-in screen and forwards user actions to PhoneAuthPresenter. The
 * presenter drives the screen back through the PhoneAuthView callbacks for loading, errors and the
 * country prefix. onViewCreated wires RxBinding streams so the login button is enabled only while
 * both fields pass validation, taps on the prefix open the country picker, and keyboard actions
 * move focus or submit. Both the button and the Done key build the full number from the shown
 * prefix plus the typed digits.
 */
package ru.sytetor.android.presentation.auth.phone

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import unnamed.PhoneAuthView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import unnamed.BaseBindingFragment
import io.reactivex.Observable
import java.util.regex.Pattern
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ErrorDialogBuilder
import unnamed.KeyboardUtils
import unnamed.ViewUtils
import unnamed.ConfirmDialogFragment
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentPhoneAuthBinding
import unnamed.BackNavigable
import unnamed.NavigationIcon
import unnamed.ToolbarConfig

class PhoneAuthFragment :
    BaseBindingFragment<FragmentPhoneAuthBinding>(FragmentPhoneAuthBinding::inflate),
    PhoneAuthView,
    BackNavigable {

    @InjectPresenter
    lateinit var presenter: PhoneAuthPresenter

    @ProvidePresenter
    fun createPresenter() = presenter

    private val phoneFilter = PhoneCharFilter()

    override fun onBackPressed(): Boolean = true

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.enter), NavigationIcon.CLOSE, null)

    override fun showLoading(isLoading: Boolean) {
        setProgressShown(isLoading)
    }

    /**
     * A null message falls back to the generic unknown error text, and the dialog is shown through
     * the parent fragment manager under the ConfirmDialogFragment class name.
     */
    override fun showError(message: String?, code: Int?) {
        ErrorDialogBuilder(
            message ?: getString(R.string.unknown_error),
            code,
            requireContext()
        )
            .buildDialog()
            .show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    @SuppressLint("SetTextI18n")
    override fun setCountryPrefix(countryPrefix: String?) {
        // The padding and plus sign are only for display, because the sign-in code removes the
        // plus and trims the spaces before using the prefix.
        binding.countryPrefix.setText("  +$countryPrefix  ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginButton.setOnClickListener { onLoginClick(it) }

        // combineLatest waits until each field has emitted, and textChanges emits the current text
        // on subscription, so the button state is set at once and then recomputed on every edit.
        val credentialsValidState = Observable.combineLatest(
            RxTextView.textChanges(binding.edPhone).map { isPhoneValid(it) }.share(),
            RxTextView.textChanges(binding.edPassword).map { isPasswordValid(it) }.share(),
            ::bothValid
        )
        credentialsValidState
            .safeSubscribe {
                binding.loginButton.isEnabled = it
            }

        val onSelectCountryState = RxView.touches(binding.countryPrefix)
        // Keeping only ACTION_UP opens the picker once per tap instead of on every down or move
        // event.
        onSelectCountryState
            .filter { it.action == MotionEvent.ACTION_UP }
            .safeSubscribe {
                presenter.openCountryPicker()
            }

        ViewUtils.addInputFilter(binding.edPassword, phoneFilter)

        binding.recoveryButton.setOnClickListener { onRecoveryClick(it) }

        val keyboardOnEnterState = RxTextView.editorActionEvents(binding.edPhone)
        keyboardOnEnterState
            .safeSubscribe {
                if (it.actionId() == EditorInfo.IME_ACTION_NEXT) {
                    binding.edPassword.requestFocus()
                }
            }

        val keyboardOnDoneState = RxTextView.editorActionEvents(binding.edPassword)
        keyboardOnDoneState
            .safeSubscribe {
                // Done submits only while the button is enabled, so the keyboard path obeys the
                // same validation as the button.
                if (it.actionId() == EditorInfo.IME_ACTION_DONE && binding.loginButton.isEnabled) {
                    presenter.signIn(
                        binding.countryPrefix.text.toString().replace("+", "")
                            .trim() + binding.edPhone.text, binding.edPassword.text.toString()
                    )
                }
            }

        binding.registerButton.setOnClickListener { onRegisterClick(it) }
        KeyboardUtils.showKeyboard(binding.edPhone)
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.showKeyboard(binding.edPhone)
    }

    /**
     * Example: a prefix shown as "  +7  " becomes "7" after the plus is removed and the spaces are
     * trimmed, so with 9001234567 typed the presenter receives 79001234567.
     */
    private fun onLoginClick(view: View) {
        presenter.signIn(
            binding.countryPrefix.text.toString().replace("+", "").trim() + binding.edPhone.text,
            binding.edPassword.text.toString()
        )
    }

    private fun isPhoneValid(phone: CharSequence): Boolean {
        // Pattern.matches anchors at both ends, so the whole input must match Android's PHONE
        // pattern, not just contain a match.
        return Pattern.matches(android.util.Patterns.PHONE.pattern(), phone)
    }

    private fun isPasswordValid(password: CharSequence): Boolean {
        return password.length >= 3
    }

    private fun bothValid(phoneValid: Boolean, passwordValid: Boolean): Boolean {
        return phoneValid && passwordValid
    }

    private fun onRecoveryClick(view: View) {
        presenter.openPasswordRecovery()
    }

    private fun onRegisterClick(view: View) {
        presenter.openRegistration()
    }

    // Rejects input that contains any character outside the allowed set.
    private class PhoneCharFilter : InputFilter.LengthFilter(Integer.MAX_VALUE) {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            val characters = source.subSequence(start, end).toString()
            // Every allowed character is removed first. Anything left over means the chunk holds a
            // disallowed character, and returning the existing destination span keeps the old
            // text. Example: pasting "ab c" leaves a space, so nothing changes, while "abc" leaves
            // nothing and goes to the length filter with no practical limit.
            return if ("[0-9a-zA-Z@#$%^&*+=()!?<>:;\"'{}_\\[\\]\\-]".toRegex()
                    .replace(characters, "").isNotEmpty()
            ) {
                dest.subSequence(dstart, dend)
            } else super.filter(source, start, end, dest, dstart, dend)
        }
    }
}
