/*
 * Drives the phone registration screen: it checks the phone, password and terms input, builds the
 * registration request for the presenter, and shows the dialogs the presenter asks for. RxBinding
 * streams are combined to enable the next button. Click and editor-action listeners move focus or
 * call the presenter's navigation. The prefix set by showCountryCode is later read back from the
 * view, stripped of "+" and padding, and put before the typed phone. hideKeyboard opens the
 * loading dialog, and showStaticContent fills it only if that dialog was opened first.
 */
package ru.sytetor.android.presentation.registration

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.InputFilter
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import unnamed.BaseDialog

import com.jakewharton.rxbinding2.view.RxView

import com.jakewharton.rxbinding2.widget.RxTextView
import unnamed.BaseBindingFragment

import io.reactivex.Observable

import java.util.regex.Pattern

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.AppVariant
import unnamed.AppUtils
import unnamed.BuildTarget
import unnamed.BuildTargetProvider
import unnamed.ErrorDialogBuilder
import unnamed.KeyboardUtils
import unnamed.ViewUtils
import unnamed.setVisible

import unnamed.ConfirmDialogFragment
import unnamed.LoadingDialog

import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentPhoneRegistrationBinding
import ru.sytetor.android.presentation.call.CallInfoFragment

import unnamed.BackNavigable
import unnamed.NavigationIcon
import unnamed.ToolbarConfig

class PhoneFragmentRegistration : BaseBindingFragment<FragmentPhoneRegistrationBinding>(FragmentPhoneRegistrationBinding::inflate), PhoneRegistrationView,
    BackNavigable, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    @InjectPresenter
    lateinit var presenter: PhoneRegistrationPresenter

    /**
     * Set only in showStaticContent, where it points at the same instance as loadingDialog.
     */
    private var dialog: BaseDialog? = null
    /**
     * Created by showLoadingDialog. It stays null until then, so showStaticContent does nothing
     * before that call.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * LengthFilter with Int.MAX_VALUE sets no real length limit; the subclass exists to add the
     * character check below. It is attached to the password field in onViewCreated.
     */
    private val phoneFilter = object : InputFilter.LengthFilter(
        Int.MAX_VALUE
    ) {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Only the inserted range is checked, never the text already in the field.
            val filtered = source.subSequence(start, end).toString()
            // Anything left after removing the allowed characters rejects the input
            return if (filtered.replace("[0-9a-zA-Z@#\$%^&*+=()!?<>:;\"'{}_\\[\\]\\-]".toRegex(), "")
                    .isNotEmpty()) {
                // Returning the replaced span of dest keeps the old text, so the whole edit is
                // dropped. For example, pasting "ab c" is rejected because of the space, and
                // nothing is inserted.
                dest.subSequence(dstart, dend)
            } else {
                // All characters are allowed, so the decision goes to LengthFilter. With this
                // limit it accepts the edit.
                super.filter(source, start, end, dest, dstart, dend)
            }
        }
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun setRussianPhoneOptionsVisible(visible: Boolean) {
         // Shows or hides the promo code layout. GONE also removes it from the layout.
         if (visible) binding.promoCodeLayout.setVisible(visible)
        else if (!visible) binding.promoCodeLayout.visibility = View.GONE
    }

    override fun showLoading(isLoading: Boolean) {
        // Buttons are disabled for as long as progress is shown, so a request cannot be sent twice
        // from this screen while one is running.
        setProgressShown(isLoading)
        setActionsEnabled(!isLoading)
    }

    fun setActionsEnabled(enabled: Boolean) {
        enableActions(enabled)
    }

    private fun enableActions(enabled: Boolean) {
        binding.nextButton.isEnabled = enabled
        binding.signInButton.isEnabled = enabled
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.edPhone)
        // The document asked for comes into the dialog opened here (showStaticContent).
        showLoadingDialog()
    }

    /**
     * A null message falls back to the generic unknown-error string. The code is passed both to
     * the dialog builder and to the button listener, which decides what the buttons do.
     */
    override fun showError(message: String?, code: Int?) {
        val errorDialog = ErrorDialogBuilder(
            message ?: getString(R.string.unknown_error), code, requireContext()
        ).buildDialog()
        errorDialog.setButtonListener(PhoneFragmentRegistration.DialogActionListener(code, this))
        errorDialog.show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    @SuppressLint("SetTextI18n")
    override fun showCountryCode(prefix: String?) {
        showAgreementText(prefix)
        // The prefix is padded with two spaces on each side. submitRegistration and
        // DialogActionListener undo this with replace("+", "") and trim().
        binding.countryPrefix.setText("  +${prefix}  ")
    }

    override fun toolbarConfig() = ToolbarConfig(
        getString(R.string.create_acc_message),
        NavigationIcon.CLOSE,
        null
    )

    override fun onBackPressed() = false

    /**
     * Holds the fragment directly so that it can read the current field values when a button is
     * clicked, rather than values captured when the dialog was built.
     */
    private class DialogActionListener(
        private val code: Int?,
        private val fragment: PhoneFragmentRegistration
    ) : ConfirmDialogFragment.ButtonListener {
        override fun onPositiveClick(dialog: DialogFragment) {
            // Only code 9997 retries registration. Here the promo code argument is always null,
            // unlike submitRegistration.
            if (code == 9997)
                fragment.presenter.register(
                    fragment.binding.countryPrefix.text.toString().replace("+", "")
                        .trim() + fragment.binding.edPhone.text,
                    fragment.binding.edPassword.text.toString(),
                    if (fragment.binding.emailCheckInput.text.toString().isNotEmpty()) fragment.binding.emailCheckInput.text.toString() else null,
                    null
                )
        }

        override fun onNegativeClick(dialog: DialogFragment) {
            // Only code 611 leads to login. Any other code just closes the dialog.
            if (code == 611) fragment.presenter.openLogin()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextButton.setOnClickListener {
            // Flavors other than these two register at once.
            if (AppUtils.getAppFlavor() != AppVariant.SYTETOR && AppUtils.getAppFlavor() != AppVariant.SYTETOR_APP_GALLERY) {
                submitRegistration()
            } else {
                // These flavors show the call info dialog before registering
                val callInfoFragment = CallInfoFragment()
                callInfoFragment.show(parentFragmentManager, CallInfoFragment::class.java.simpleName)
                // Registration happens only when the call info dialog reports onListen. Closing it
                // any other way sends nothing.
                callInfoFragment.listenerListener = object : CallInfoFragment.ListenerListener {
                    override fun onListen() {
                        submitRegistration()
                    }
                }
            }
        }
        // textChanges emits the current text when subscribed, so this stream has a value at once.
        val phoneValid = RxTextView.textChanges(binding.edPhone)
            .map { phoneNumber ->
                phoneNumber.matches(
                    Patterns.PHONE.toRegex()
                )
            }
            .share()

        // Unlike the text streams, clicks emits nothing until the user taps the checkbox.
        // combineLatest therefore emits nothing, and this subscription does not touch the next
        // button, until the first tap.
        val termsAccepted =
            RxView.clicks(binding.userTermsCheckBox)
                .map { binding.userTermsCheckBox.isChecked }

        val passwordValid = RxTextView.textChanges(binding.edPassword)
            .map { password ->
                password.length >= 3
            }
            .share()

        // The button is enabled only when all three latest values are true. A later change to any
        // one of them re-evaluates it.
        val valid =
            Observable.combineLatest(
                phoneValid, passwordValid, termsAccepted,
                { phone, password, terms ->
                    phone && password && terms
                })
        // Both branches apply the same value, so the email field does not affect the result.
        valid.safeSubscribe { enabled ->
            if (binding.emailCheckInput.text.toString().isNotEmpty() &&
                Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), binding.emailCheckInput.text)
            ) {
                binding.nextButton.isEnabled = enabled
            } else {
                binding.nextButton.isEnabled = enabled
            }
        }

        // touches emits every MotionEvent of a gesture; only ACTION_UP opens the start screen,
        // once per tap.
        RxView.touches(binding.countryPrefix).filter { it.action == MotionEvent.ACTION_UP }.safeSubscribe {
            presenter.openStartScreen()
        }
        RxTextView.editorActionEvents(binding.edPhone).safeSubscribe {
            if (it.actionId() == EditorInfo.IME_ACTION_NEXT)
                // Moves focus from phone to password to email on the keyboard's Next action. Other
                // actions are ignored.
                binding.edPassword.requestFocus()
        }
        RxTextView.editorActionEvents(binding.edPassword).safeSubscribe {
            if (it.actionId() == EditorInfo.IME_ACTION_NEXT)
                binding.emailCheckInput.requestFocus()
        }

        // Restricts the password field to the characters listed in phoneFilter.
        ViewUtils.addInputFilter(binding.edPassword, phoneFilter)
        KeyboardUtils.showKeyboard(binding.edPhone)

        // After 250 ms the checkbox is forced to unchecked. A programmatic change fires no click,
        // so termsAccepted does not see it and keeps its last value.
        binding.userTermsCheckBox.postDelayed({
            binding.userTermsCheckBox.isChecked = false
        }, 250)

        binding.signInButton.setOnClickListener {
            presenter.openLogin()
        }

        // The email field is hidden when the current build target has the same key as
        // BuildTarget.Default, and shown for any other target.
        if (arrayOf<BuildTarget>(BuildTarget.Default).map { it.key() }.contains(BuildTargetProvider.current().key()))
            binding.emailCheckLayout.visibility = View.GONE
        if (!arrayOf<BuildTarget>(BuildTarget.Default).map { it.key() }.contains(BuildTargetProvider.current().key())) {
            binding.emailCheckLayout.setVisible(true)
        }
    }

    /**
     * The value is written into the promo code field, so submitRegistration sends it as the promo
     * code.
     */
    override fun applyDeeplink(email: String) {
        binding.promoCodeInput.setText(email)
    }

    fun showLoadingDialog() {
        // Each call makes and shows a new instance and replaces the old reference without
        // dismissing it.
        loadingDialog = LoadingDialog.newInstance("", "")
        loadingDialog?.show(parentFragmentManager, LoadingDialog::class.java.simpleName)
    }

    /**
     * Expects the loading dialog from hideKeyboard to exist. If it does not, the safe call drops
     * the data.
     */
    override fun showStaticContent(data: String) {
        dialog = loadingDialog
        loadingDialog?.updateData(data)
    }

    override fun onCancel(dialog: DialogInterface?) {
        if (isVisible) {
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        if (isVisible) {
        }
    }

    /**
     * Empty email or promo fields are sent as null, not as empty strings.
     */
    private fun submitRegistration() {
        presenter.register(
            binding.countryPrefix.text.toString().replace("+", "").trim()
                    + binding.edPhone.text,
            binding.edPassword.text.toString(),
            if (binding.emailCheckInput.text.toString().isNotEmpty()) binding.emailCheckInput.text.toString() else null,
            if (binding.promoCodeInput.text.toString().isNotEmpty()) binding.promoCodeInput.text.toString() else null
        )
    }

    /**
     * Only SYTETOR and ICHARGE flavors (with their app gallery variants) set the terms text. For
     * other flavors it stays as the layout defines it.
     */
    private fun showAgreementText(prefix: String?) {
        if (AppUtils.getAppFlavor() == AppVariant.SYTETOR || AppUtils.getAppFlavor() == AppVariant.SYTETOR_APP_GALLERY) {
            // Prefix "375" gets a single link that loads "agreement_gb". Any other prefix, null
            // included, gets the two-link text.
            if (prefix == "375") {
                val spannable =
                    SpannableStringBuilder(getString(R.string.read_accept))
                spannable.append(getString(R.string.accepting_terms_of_use_link))
                spannable.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            presenter.loadStaticData("agreement_gb")
                        }
                    },
                    spannable.length - getString(R.string.accepting_terms_of_use_link).length,
                    spannable.length,
                    0
                )
                // LinkMovementMethod is required for ClickableSpan taps to reach onClick.
                binding.termsText.movementMethod =
                    LinkMovementMethod.getInstance()
                binding.termsText.setText(spannable, TextView.BufferType.SPANNABLE)
            } else {
                val agreementContent = getString(R.string.accept_the_terms)
                val pdnContent = getString(R.string.and_agree_to)
                val spannableStringBuilder = SpannableStringBuilder(agreementContent)
                spannableStringBuilder.append(getString(R.string.agreement_terms))
                spannableStringBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            presenter.loadStaticData("agreement")
                        }
                    },
                    spannableStringBuilder.length - getString(R.string.agreement_terms).length,
                    spannableStringBuilder.length,
                    0
                )
                spannableStringBuilder.append(pdnContent)
                spannableStringBuilder.append(getString(R.string.pdn))
                // This span starts one character after the start of the appended pdn text, so its
                // first character is not clickable.
                spannableStringBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            presenter.loadStaticData("PDn")
                        }
                    },
                    spannableStringBuilder.length - getString(R.string.pdn).length + 1,
                    spannableStringBuilder.length,
                    0
                )
                // conditions is appended after the span is set, so it stays plain text.
                spannableStringBuilder.append(getString(R.string.conditions))
                binding.termsText.movementMethod =
                    LinkMovementMethod.getInstance()
                binding.termsText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            }
        } else if (AppUtils.getAppFlavor() == AppVariant.ICHARGE || AppUtils.getAppFlavor() == AppVariant.ICHARGE_APP_GALLERY) {
            val agreementContent = getString(R.string.accept_the_terms)
            val spannableStringBuilder = SpannableStringBuilder(agreementContent)
            spannableStringBuilder.append(getString(R.string.agreement_terms))
            // As with the pdn link, the span skips the first character of the agreement_terms
            // text.
            spannableStringBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        presenter.loadStaticData("agreement")
                    }
                },
                spannableStringBuilder.length - getString(R.string.agreement_terms).length + 1,
                spannableStringBuilder.length,
                0
            )
            binding.termsText.movementMethod =
                LinkMovementMethod.getInstance()
            binding.termsText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
        }
    }

}
