/*
 * Collects a payment card's number, expiry date and CVC, reformats each field as it is typed, and
 * sends them with a status string to CardPresenter. onViewCreated reads that status from the
 * arguments set by newInstance, chooses the button label, chains keyboard actions from field to
 * field, and attaches the text watchers. The presenter answers through the CardView methods.
 * showTransaction opens a ThreeDsFragment with this fragment as its listener, and the listener
 * callbacks pass the 3-D Secure results back to the presenter.
 */
package ru.sytetor.android.presentation.payment.card

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo

import java.util.concurrent.TimeUnit

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentNewCardBinding
import ru.sytetor.android.payments.TransactionOld

import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BaseBindingFragment
import unnamed.ErrorDialogBuilder
import unnamed.PaymentStatus
import unnamed.UiUtils.extractDigits
import unnamed.UiUtils.formatWithSeparator
import unnamed.UiUtils.matchesPattern
import unnamed.hideKeyboard
import unnamed.showKeyboard
import unnamed.MapStateListener
import com.jakewharton.rxbinding2.widget.RxTextView
import unnamed.SimpleTextWatcher
import unnamed.ThreeDsFragment
import unnamed.ThreeDsListener
import unnamed.ToolbarItem
import unnamed.TopBarIcon

class UpdateCardFragment :
    BaseBindingFragment<FragmentNewCardBinding>(
        FragmentNewCardBinding::inflate
    ), MapStateListener, CardView, ThreeDsListener
{

    // Read from the arguments in onViewCreated, it sets the button label and goes with every
    // submission.
    private lateinit var cardStatus: String

    @InjectPresenter
    lateinit var presenter: CardPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Bundle.getString with a default returns that default when the key is missing or
            // holds null, so newInstance(null) gives PaymentStatus.PAYMENT.value.
            cardStatus =
                it.getString(STATUS_ADD, PaymentStatus.PAYMENT.value)
        }

        // UPDATE_CARD shows the edit label and "donate" shows the donate label; any other status
        // keeps the text from the layout.
        if(cardStatus == PaymentStatus.UPDATE_CARD.value) {
            binding.btnContinue.text = getString(R.string.edit)
        } else if(cardStatus == "donate") {
            binding.btnContinue.text = getString(R.string.donate)
        }
        binding.btnContinue.setOnClickListener { submitCard() }
        binding.etCardNumber.showKeyboard()
        // The Next action moves focus from card number to expiry date to CVC.
        RxTextView.editorActionEvents(binding.etCardNumber).safeSubscribe {
            if (it.actionId() == EditorInfo.IME_ACTION_NEXT) {
                binding.etMonthYear.requestFocus()
            }
        }
        RxTextView.editorActionEvents(binding.etMonthYear).safeSubscribe {
            if (it.actionId() == EditorInfo.IME_ACTION_NEXT) {
                binding.etPin.requestFocus()
            }
        }
        // The debounce lets only the last Done action within 250 ms through, so a quick double
        // press submits once. debounce emits on RxJava's computation scheduler, so observeOn
        // brings the event back to the main thread before submitCard touches the views.
        RxTextView.editorActionEvents(binding.etPin)
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe {
                if (it.actionId() == EditorInfo.IME_ACTION_DONE) {
                    submitCard()
                }
            }

        binding.etCardNumber.addTextChangedListener(cardNumberWatcher)
        binding.etMonthYear.addTextChangedListener(ExpiryDateWatcher())
        binding.etPin.addTextChangedListener(CvcWatcher())
    }

    private fun submitCard() {
        binding.etPin.hideKeyboard()
        // Spaces added by CardNumberWatcher are removed, so "4111 1111 1111 1111" is sent as
        // "4111111111111111".
        val number = binding.etCardNumber.text.toString().trim().replace(" ", "")
        // Sent as ExpiryDateWatcher formats it, "MM/YY": the presenter checks and encrypts that form.
        val date = binding.etMonthYear.text.toString()
        val cvc = binding.etPin.text.toString()
        presenter.submitCard(number, date, cvc, cardStatus)
    }

    // Keeps the card number as groups of four digits separated by spaces
    internal class CardNumberWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            // When the text fails the pattern check, it is rebuilt from at most 19 digits.
            // Nineteen digits grouped by four with single spaces take 23 characters, the length
            // passed to matchesPattern.
            val isMatches = matchesPattern(editable, 23, 5, ' ')
            if (!isMatches) {
                val length = editable.length
                val digits = extractDigits(editable, 19)
                val formatted = formatWithSeparator(digits!!, 4, ' ')
                // The whole text is replaced, so the cursor position and any non-digit characters
                // are dropped.
                editable.replace(0, length, formatted)
            }
        }
    }

    // Keeps the expiry date as two groups of two digits separated by a slash
    internal class ExpiryDateWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            // Four digits with one slash take 5 characters, for example "1225" becomes "12/25".
            val isMatches = matchesPattern(editable, 5, 3, '/')
            if (!isMatches) {
                val digits = extractDigits(editable, 4)
                val formatted = formatWithSeparator(digits, 2, '/')
                editable!!.replace(0, editable.length, formatted)
            }
        }
    }

    // Limits the CVC to three characters
    internal class CvcWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            // Anything past the third character is cut off, so pasting "12345" leaves "123".
            if (editable!!.length > 3) {
                editable.delete(3, editable.length)
            }
        }
    }

    private val cardNumberWatcher = CardNumberWatcher()

    companion object {
        const val STATUS_ADD = "statusAdd"

        // Stores the status under STATUS_ADD so that onViewCreated can read it back.
        fun newInstance(statusAdd: String?) = UpdateCardFragment().apply {
            val args = Bundle()
            args.putString(STATUS_ADD, statusAdd)
            arguments = args
        }
    }

    override fun toolbarItem(): ToolbarItem {
        // Shows the title string with a close icon in the toolbar.
        return ToolbarItem(getString(R.string.buy_power_bank_toolbar), TopBarIcon.CLOSE, null)
    }

    override fun showLoading(isLoading: Boolean) {
        setProgressShown(isLoading)
    }

    override fun showBankError() {
    }

    override fun showCancelled() {
    }

    override fun showCardHelp() {
    }

    override fun showErrorDialog(
        errTitle: Int?,
        errText: String?,
        toMainScreen: Boolean
    ) {
        // If errText is null, the generic error message is shown; errTitle is passed on unchanged.
        ErrorDialogBuilder(errText ?: getString(R.string.error_action_message), errTitle, requireContext())
            .buildDialog().show(parentFragmentManager, "ErrorDialog")
    }

    // Each error the presenter hands to its error handler is followed by showErrorDialog.
    override fun showErrorApi(message: String?, code: Int?) {
    }

    override fun showTransaction(transaction: TransactionOld) {
        // Builds the 3-D Secure dialog from the transaction's ACS URL, transaction id, PaReq and
        // payment zone name.
        val fragment = ThreeDsFragment.newInstance(
            transaction.acsUrl,
            transaction.transactionId,
            transaction.paReq,
            transaction.paymentZone.name
        )
        fragment.show(parentFragmentManager, "3DS")
        fragment.listener = this
    }

    override fun onAuthorizationCompleted(md: String?, paRes: String?) {
        // Null values from the 3-D Secure page are sent as empty strings.
        presenter.post3ds(md.orEmpty(), paRes.orEmpty())
    }

    override fun onAuthorizationFailed(html: String?) {
        // On failure the presenter is told to clear the card form; the html is not passed on.
        presenter.onCardFormCleared()
    }

    override fun interceptBackPress(): Boolean {
        return true
    }

    override fun onInputChanged(text: String?) {
        // Text entered in the 3-D Secure dialog goes to the presenter, with null sent as an empty
        // string.
        presenter.post3DSbe(text.orEmpty())
    }

    override fun onPaymentResult(errTitle: String?, errText: Int?) {

    }


    @ProvidePresenter
    fun providePresenter() = presenter
}
