/*
 * Recovery screen that takes a phone number from its arguments and a password from the user, and
 * passes both to the presenter's confirmPassword when the next button is pressed. The button is
 * enabled only while the input holds at least three characters, a filter blocks insertions with
 * disallowed characters, and presenter errors are shown as a dialog.
 */
package ru.sytetor.android.presentation.auth.phone

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import unnamed.ChangePasswordView
import com.jakewharton.rxbinding2.widget.RxTextView
import unnamed.BaseBindingFragment
import unnamed.ErrorDialogBuilder
import unnamed.ViewUtils
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ConfirmDialogFragment
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentRecoveryPhonePasswordBinding
import unnamed.BackNavigable
import unnamed.NavigationIcon
import unnamed.ToolbarConfig

class RecoveryPhonePasswordFragment: BaseBindingFragment<FragmentRecoveryPhonePasswordBinding>(FragmentRecoveryPhonePasswordBinding::inflate), ChangePasswordView, BackNavigable {

    @InjectPresenter lateinit var presenter: RecoveryPhonePasswordPresenter

    /**
     * Stays null until onViewCreated reads the "phone" argument; onConfirmClick unwraps it with
     * !!, so the fragment has to be built through newInstance.
     */
    private var phone: String? = null

    companion object Factory {
        fun newInstance(phone: String): RecoveryPhonePasswordFragment {
            val fragment = RecoveryPhonePasswordFragment()
            val args = Bundle()
            args.putString("phone", phone)
            fragment.arguments = args

            return fragment
        }
    }

    private val passwordFilter = PasswordInputFilter()

    override fun showError(errorMessage: String?, errorCode: Int?) {
        // A null message falls back to the unknown_error string.
        ErrorDialogBuilder(errorMessage ?: getString(R.string.unknown_error), errorCode, requireContext()).buildDialog()
                .show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig(
            getString(R.string.confirm_password_title),
            NavigationIcon.BACK,
            null,
    )

    override fun onBackPressed(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) phone = arguments?.getString("phone")

        binding.apply {
            nextButton.setOnClickListener(::onConfirmClick)
            // Every text change goes through isLengthValid, so "ab" disables the button and "abc"
            // enables it.
            RxTextView.textChanges(passwordInput)
                    .map(::isLengthValid)
                    .safeSubscribe {
                        nextButton.isEnabled = it
                    }
            passwordInput.requestFocus()
            ViewUtils.addInputFilter(passwordInput, passwordFilter)
        }
    }

    private fun onConfirmClick(view: View) {
        presenter.confirmPassword(phone!!, binding.passwordInput.text.toString())
    }

    private fun isLengthValid(value: CharSequence): Boolean  = value.length > 2

    @ProvidePresenter
    fun providePresenter(): RecoveryPhonePasswordPresenter = presenter

    // Rejects the whole input if it contains any character outside the allowed set
    private class PasswordInputFilter: InputFilter.LengthFilter(Int.MAX_VALUE) {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence?  {
            // Strips every allowed character (ASCII digits, ASCII letters and the listed symbols)
            // from the inserted slice, so anything left over, such as a space or a non-ASCII
            // letter, is disallowed.
            return source.subSequence(start, end).toString().replace(Regex("[0-9a-zA-Z@#\$%^&*+=()!?<>:;\"'{}_\\[\\]\\-]"), "").let {
                if (it.isNotEmpty()) {
                    // Returning the replaced part of dest keeps the old text, so an insertion such
                    // as "ab c" is dropped entirely.
                    dest.subSequence(dstart, dend)
                } else {
                    // An empty remainder, which includes a pure deletion, goes to LengthFilter,
                    // and its Int.MAX_VALUE limit lets the change through unchanged.
                    super.filter(source, start, end, dest, dstart, dend)
                }
            }
        }
    }
}
