/*
 * Screen for entering a new password: it sends the typed text to ChangePasswordPresenter when the
 * next button is tapped and shows the presenter's errors in a dialog. In onViewCreated two streams
 * of text changes drive the button's enabled state and the visibility toggle, and an input filter
 * drops edits that contain characters outside the allowed set.
 */
package ru.sytetor.android.presentation.profile

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import com.jakewharton.rxbinding2.widget.RxTextView
import unnamed.ChangePasswordView
import unnamed.BaseBindingFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ErrorDialogBuilder
import unnamed.ViewUtils
import unnamed.ConfirmDialogFragment
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentRecoveryPhonePasswordBinding
import unnamed.BackNavigable
import unnamed.NavigationIcon
import unnamed.ToolbarConfig

class ChangePasswordFragment : BaseBindingFragment<FragmentRecoveryPhonePasswordBinding>(FragmentRecoveryPhonePasswordBinding::inflate), ChangePasswordView, BackNavigable {

    companion object {

        private const val ARG_PHONE = "phone"
    }

    private val inputFilter = InputCharFilter()

    @InjectPresenter
    lateinit var presenter: ChangePasswordPresenter

    private var phone: String? = null

    @ProvidePresenter
    fun createPresenter(): ChangePasswordPresenter = presenter

    override fun showError(message: String?, code: Int?) {
        // A null message falls back to the generic unknown-error string; the code is passed on
        // unchanged.
        val errorMessage = message ?: getString(R.string.unknown_error)
        ErrorDialogBuilder(errorMessage, code, requireContext())
            .buildDialog()
            .show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    override fun toolbarConfig() = ToolbarConfig(
        title = getString(R.string.title_change_password),
        navigationIcon = NavigationIcon.BACK,
        menuId = null
    )

    override fun onBackPressed(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            phone = it.getString(ARG_PHONE)
        }
        binding.nextButton.setOnClickListener { onSubmitClick(it) }
        // The button is enabled only at three or more characters: "ab" keeps it disabled, "abc"
        // enables it.
        RxTextView.textChanges(binding.passwordInput).map(::isLongEnough).safeSubscribe(onNext = { binding.nextButton.isEnabled = it })
        // The eye toggle is offered only while the field holds text, so an empty field shows none.
        RxTextView.textChanges(binding.passwordInput).map(::hasText).safeSubscribe(onNext = { updatePasswordVisibility(it) })
        binding.passwordInput.requestFocus()
        ViewUtils.addInputFilter(binding.passwordInput, inputFilter)
    }

    private fun hasText(text: CharSequence): Boolean = text.isNotEmpty()

    private fun isLongEnough(text: CharSequence): Boolean = text.length >= 3

    private fun onSubmitClick(view: View) {
        presenter.changePassword(binding.passwordInput.text.toString())
    }

    private fun updatePasswordVisibility(isVisible: Boolean) {
        binding.passwordLayout.isPasswordVisibilityToggleEnabled = isVisible
    }

    // Rejects any input that contains characters outside the allowed set
    private class InputCharFilter : InputFilter.LengthFilter(Int.MAX_VALUE) {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val inputText = source.subSequence(start, end).toString()
            val mask = "[0-9a-zA-Z@#\$%^&*+=()!?<>:;\"'{}_\\[\\]\\-]"
            // Removing every allowed character leaves only the disallowed ones, so typing "ab c"
            // leaves " " and the whole insertion is refused.
            val clearTextInput = inputText.replace(Regex(mask), "")
            if (clearTextInput.isNotEmpty()) {
                // Returning the replaced span of dest keeps the old text in place, which cancels
                // this edit.
                return dest.subSequence(dstart, dend)
            }
            // With a limit of Int.MAX_VALUE the length filter accepts the edit as typed.
            return super.filter(source, start, end, dest, dstart, dend)
        }
    }
}
