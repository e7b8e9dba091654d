/*
 * Runs the code-entry step of authentication as a row of one-character inputs that behave like a
 * single field. onViewCreated collects the inputs and attaches to each a shared input filter,
 * backspace listener and text watcher, then calls presenter.init with the arguments. The filter
 * keeps one character per field and moves focus forward, backspace moves it back, and the watcher
 * submits the code once every field is filled. The presenter answers through view methods:
 * showTimer starts a countdown in tvTimer. When it ends, or when showResendAvailable is called,
 * tvTimer becomes a clickable prompt that calls resendCode.
 */
package ru.sytetor.android.presentation.auth

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentCodeInputAuthBinding
import ru.sytetor.android.view.code.BackspaceKeyEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AuthViewModel
import unnamed.BackNavigable
import unnamed.BaseBindingFragment
import androidx.core.content.ContextCompat
import unnamed.ErrorDialogBuilder
import unnamed.KeyboardUtils
import unnamed.ConfirmDialogFragment
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.schedulers.Schedulers
import unnamed.SimpleTextWatcher
import unnamed.ToolbarConfig
import unnamed.NavigationIcon
import unnamed.VerificationType
import unnamed.setInputFilter
import unnamed.setVisible

/**
 * Фрагмент с полем для ввода пин-кода в окне аутентификации
 */
class CodeInputAuthFragment :
    BaseBindingFragment<FragmentCodeInputAuthBinding>(FragmentCodeInputAuthBinding::inflate),
    CodeInputView, BackNavigable {

    override fun onBackPressed(): Boolean = false

    /**
     * Moxy fills this field through the binder's PresenterFieldBinding, which asks
     * providePresenter for the instance.
     */
    @InjectPresenter
    lateinit var presenter: CodeInputPresenter

    @ProvidePresenter
    fun providePresenter(): CodeInputPresenter = presenter

    /**
     * Scoped to the activity; the only use here is onNumberVerified handing off completion.
     */
    private val viewModel by activityViewModels<AuthViewModel>()

    /**
     * Null until onViewCreated fills it, and every helper below dereferences it with !!, so none
     * may run earlier.
     */
    private var codeInputs: ArrayList<BackspaceKeyEditText>? = null

    /**
     * One watcher instance serves all inputs, so it checks the whole code rather than the field
     * that changed.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Keeps only the newest character, so "74" becomes "4". Deleting fires this watcher
            // again, which does the full-code check, so the outer call stops here.
            if (s.length > 1) {
                s.delete(0, s.length - 1)
                return
            }
            // With four fields holding "1", "2", "3", typing "4" into the last one makes
            // enteredCode "1234" and submits it.
            if (isCodeFull) {
                presenter.confirmCode(enteredCode)
            }
        }
    }

    companion object FieldFocuser {
        /**
         * Shows the keyboard right away. Focus and the cursor are set later, in a posted runnable.
         * The cursor goes to the end of the field, so a new character lands after the old one, and
         * the watcher then keeps only the newest.
         */
        private fun focusEditText(editText: EditText) {
            KeyboardUtils.showKeyboard(editText)
            editText.post {
                editText.requestFocus()
                editText.setSelection(editText.text.length)
            }
        }
    }

    /**
     * Joins the fields in list order, and empty fields add nothing: "1", "", "3" gives "13".
     */
    private val enteredCode: String
        get() {
            val sb = StringBuilder()
            codeInputs!!.forEach { sb.append(it.text) }
            return sb.toString()
        }

    /**
     * Taps on the container never reach a particular field. On ACTION_DOWN, focus jumps to the
     * first blank field, so digits are always entered left to right. Returning true consumes the
     * whole gesture.
     */
    private fun onCodeFieldTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            focusEditText(findFirstBlankInput(codeInputs!!.size - 1))
            v.performClick()
        }
        return true
    }

    private val isCodeFull: Boolean
        get() = enteredCode.length == codeInputs!!.size

    // First input before [max] that holds only blanks, otherwise the input at [max]
    private fun findFirstBlankInput(max: Int): BackspaceKeyEditText {
        // Index max itself is never tested. With max = 3 and fields 0..2 all filled, field 3 is
        // returned whether it is blank or not. Fields holding only whitespace count as blank.
        for (i in 0 until max) {
            val codeInput = codeInputs!![i]
            if (codeInput.text.toString().trim { it <= ' ' }.isEmpty()) {
                return codeInput
            }
        }
        return codeInputs!![max]
    }

    /**
     * One listener for all fields; it receives the view so onBackspace can find that field's
     * index.
     */
    private val backspaceListener = BackspaceKeyEditText.BackspaceListener { onBackspace(it) }

    private fun scheduleClear() {
        // Emits once after one second and then resets the inputs on the main thread; the "done"
        // value is ignored. Errors go to Crashlytics.
        Single.fromCallable { "done" }
            .subscribeOn(Schedulers.io())
            .delay(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable().safeSubscribe(
                onError = { up -> FirebaseCrashlytics.getInstance().recordException(up!!) },
                onNext = { resetCodeInputs() }
            )
    }

    private fun resetCodeInputs() {
        // Restores each field's frame and empties it. focusLastCodeInput runs on every pass, but
        // the final pass sees all fields blank and focuses the first one. Clearing fires the
        // watcher with length 0, so nothing is submitted.
        codeInputs!!.forEach { item ->
            codeInputs!![codeInputs!!.indexOf(item)]
                .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.edittext_background))
            item.text = null
            focusLastCodeInput()
        }
    }

    /**
     * On an empty field, focus moves to the previous field and that field's frame comes back. On a
     * filled field, its text is cleared. Nothing happens for the first field (index 0). The method
     * always returns true.
     */
    private fun onBackspace(view: BackspaceKeyEditText): Boolean {
        val index = codeInputs!!.indexOf(view)

        if (index > 0) {
            when (view.text?.length ?: 0) {
                0 -> {
                    focusEditText(codeInputs!![index - 1])
                    codeInputs!![index - 1]
                        .setBackground(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.edittext_background
                            )
                        )
                }
                else -> view.text = null
            }
        }
        return true
    }

    /**
     * Ticks every second, rewriting tvTimer as a message chosen by verification type followed by
     * the remaining mm:ss. onFinish replaces this with the resend prompt.
     */
    private inner class VerificationCountDownTimer(
        millisInFuture: Long,
        private val typeVerification: VerificationType?
    ) :
        CountDownTimer(millisInFuture, 1000) {
        @SuppressLint("DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
            val sp = SpannableStringBuilder()

            val messageSpan = when (typeVerification) {
                VerificationType.CALL_LAST_4,
                VerificationType.CALL_CODE -> {
                    SpannableString(getString(R.string.for_getting_code_call_phone))
                }
                // For SMS or an unknown type, each tick also hides the container.
                VerificationType.SMS, null -> {
                    binding.container.visibility = View.GONE
                    SpannableString(getString(R.string.resend_code_via_sms))
                }
            }

            messageSpan.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                0,
                messageSpan.length,
                0
            )
            sp.append(messageSpan)


            // For example, 65000 ms left shows "01:05".
            val timeSpan =
                SpannableString(formatDuration(millisUntilFinished))


            timeSpan.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                0, timeSpan.length, 0
            )
            sp.append(timeSpan)
            binding.tvTimer.setText(sp, TextView.BufferType.SPANNABLE)
        }

        override fun onFinish() {
            showVerificationHint(typeVerification)
        }
    }

    private fun formatDuration(durationInMillis: Long): String {
        // Minutes wrap at 60, so hours are dropped: 3725000 ms gives 62 minutes and 5 seconds,
        // shown as "02:05".
        val second = (durationInMillis / 1000) % 60
        val minute = (durationInMillis / (1000 * 60)) % 60
        return String.format("%02d:%02d", minute, second)
    }

    // Keeps only the last typed character and moves focus to the next input
    private fun onCodeInputFilter(
        codeInput: BackspaceKeyEditText, source: CharSequence,
        start: Int, end: Int, dest: Spanned,
        dstart: Int, dend: Int
    ): CharSequence? {
        // dest is the field's current text and source is what is being inserted. An empty field
        // typed "7" gives "7". A field holding "3" typed "7" also returns "7", which is inserted
        // next to the "3", and the watcher then cuts the result back to one character. For a
        // deletion, source is empty and dest is not, so the result is null, which lets the edit
        // through unchanged.
        val singleCharInputOrNull: String? = when {
            dest.isEmpty() && source.isEmpty() -> null
            dest.isEmpty() -> source.subSequence(source.length - 1, source.length).toString()
            source.isNotEmpty() -> source.subSequence(source.length - 1, source.length).toString()
            else -> null
        }
        // Any inserted character moves focus to the next field (unless this is the last one) and
        // removes the field's background, so filled fields drop the frame that resetCodeInputs and
        // onBackspace put back.
        if (singleCharInputOrNull != null) {
            //focus next code input if input isn't empty
            if (codeInputs!!.indexOf(codeInput) < (codeInputs!!.size - 1)) {
                focusEditText(codeInputs!![codeInputs!!.indexOf(codeInput) + 1])
            }
            //remove background
            codeInputs!![codeInputs!!.indexOf(codeInput)].setBackgroundDrawable(null)
        }
        return singleCharInputOrNull
    }

    private fun focusLastCodeInput() {
        // Focuses the first blank field, falling back to the last field.
        focusEditText(findFirstBlankInput(codeInputs!!.size - 1))
    }

    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the last field has this listener. IME Done submits just when every field is filled;
        // otherwise false leaves the action to default handling.
        return when {
            actionId == EditorInfo.IME_ACTION_DONE && isCodeFull -> {
                presenter.confirmCode(enteredCode)
                true
            }

            else -> false

        }
    }

    override fun onPause() {
        // A paused screen keeps no keyboard and no ticking timer. onResume only refocuses, so the
        // countdown resumes only if the presenter calls showTimer again.
        super.onPause()
        KeyboardUtils.hideKeyboard(binding.secondText)
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        focusLastCodeInput()
    }

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.title_confirm_phone), NavigationIcon.BACK, null)


    /**
     * Kept so that onPause, release and showVerificationHint can cancel the running countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Accent-coloured prompt chosen by verification type. Enabling tvTimer makes it the resend
     * button whose clicks onViewCreated routes to presenter.resendCode.
     */
    private fun showVerificationHint(typeVerification: VerificationType?) {
        val sp = SpannableStringBuilder()
        val messageSpan = when (typeVerification) {
            VerificationType.CALL_CODE,
            VerificationType.CALL_LAST_4 -> {
                SpannableString(getString(R.string.get_code_by_phone_call))
            }

            VerificationType.SMS, null -> {
                SpannableString(getString(R.string.get_code_by_phone_sms))
            }
        }
        messageSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    inc.tiptoppay.sdk.R.color.colorAccent
                )
            ),
            0, messageSpan.length, 0
        )
        sp.append(messageSpan)
        binding.tvTimer.setText(sp, TextView.BufferType.SPANNABLE)
        binding.tvTimer.isEnabled = true
        // When the presenter reports resend early, this stops the running timer so a later tick
        // can't overwrite the prompt.
        countDownTimer?.cancel()
    }

    private fun showResendTimer(timeUntilFinished: Long, typeVerification: VerificationType?) {
        // tvTimer stays disabled while counting down; showVerificationHint enables it again.
        binding.tvTimer.isEnabled = false
        startCountdown(timeUntilFinished, typeVerification)
    }


    override fun showError(message: String?, code: Int?) {

        // A null message falls back to R.string.unknown_error. Both dialog buttons clear the
        // inputs a second later and refocus the first field.
        val dialog = ErrorDialogBuilder(message ?: getString(R.string.unknown_error), code, requireContext()).buildDialog()
        dialog.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
        dialog.setButtonListener(object : ConfirmDialogFragment.ButtonListener {
            override fun onPositiveClick(dialog: DialogFragment) {
                scheduleClear()
            }

            override fun onNegativeClick(dialog: DialogFragment) {
                scheduleClear()
            }

        })

        binding.tvTimer.setVisible(true)
    }


    /**
     * Under Moxy's AddToEndSingle strategy, only the latest call of this command is kept in the
     * view state and replayed when a view attaches.
     */
    @AddToEndSingle
    override fun showMessageDialog(message: String?, code: Int?, stopAction: String?) {
        super.showMessageDialog(message, code, stopAction)
    }

    private fun startCountdown(timeUntilFinished: Long, typeVerification: VerificationType?) {
        // timeUntilFinished is in milliseconds; ticks come every 1000 ms.
        countDownTimer = VerificationCountDownTimer(timeUntilFinished, typeVerification)
        countDownTimer?.start()
        binding.tvTimer.setVisible(true)
    }

    override fun showResendAvailable(typeVerification: VerificationType?) {
        showVerificationHint(typeVerification)
    }

    override fun onViewCreated(container: View, savedInstanceState: Bundle?) {
        super.onViewCreated(container, savedInstanceState)

        // Fields are taken in layout order, which fixes the digit order of enteredCode. Every
        // child of codeInput must be a BackspaceKeyEditText, or the cast throws.
        codeInputs = ArrayList<BackspaceKeyEditText>()
        binding.codeInput.setOnTouchListener { v: View, event: MotionEvent ->
            onCodeFieldTouch(
                v,
                event
            )
        }
        (0 until binding.codeInput.childCount)
            .forEach { i ->
                binding.codeInput.getChildAt(i)
                    .let { it as BackspaceKeyEditText }
                    .let { editText ->
                        codeInputs!!.add(editText)
                        editText.setBackspaceListener(backspaceListener)
                        editText.setInputFilter { source, start, end, dest, dstart, dend ->
                            onCodeInputFilter(
                                editText, source, start,
                                end, dest, dstart, dend
                            )

                        }
                        editText.addTextChangedListener(textWatcher)

                    }
            }
        // Indexing size - 1 needs at least one child in codeInput.
        codeInputs!![codeInputs!!.size - 1].setOnEditorActionListener { textView, i, keyEvent ->
            onEditorAction(
                textView,
                i,
                keyEvent
            )
        }

        // presenter.init runs only when arguments were supplied.
        arguments?.let {
            val args = CodeInputArgs.fromBundle(it)
            presenter.init(args)
        }
        RxView.clicks(binding.tvTimer).safeSubscribe {
            // Hides tvTimer and asks the presenter for a new code.
            binding.tvTimer.setVisible(false)
            presenter.resendCode()
        }

    }

    override fun setPhone(phoneNumber: String?) {
        // Formats the number by the rules of region "RU".
        binding.secondText.setText(PhoneNumberUtils.formatNumber(phoneNumber, "RU"))

    }

    override fun showVerificationType(typeVerification: VerificationType?) {
        // Call types show the container and hide firstText; SMS or null does the reverse.
        when (typeVerification) {
            VerificationType.CALL_CODE,
            VerificationType.CALL_LAST_4 -> {
                binding.container.setVisible(true)
                binding.firstText.visibility = View.GONE
            }

            VerificationType.SMS, null -> {
                binding.container.visibility = View.GONE
                binding.firstText.setVisible(true)
            }
        }
    }

    override fun setLoading(progress: Boolean) {
        setProgressShown(progress)
    }

    override fun onNumberVerified() {
        // Completion is handed to the activity-scoped AuthViewModel.
        viewModel.completeAuth()
    }

    override fun showTimer(timer: Long, typeVerification: VerificationType?) {
        // timer is the remaining time in milliseconds.
        showResendTimer(timer, typeVerification)
    }

    override fun release() {
        // Stops any running countdown so no tick touches the views afterwards.
        countDownTimer?.cancel()
    }


}
