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
import unnamed.BaseBindingFragment2
import unnamed.CardStatus
import unnamed.CardTextFormatter.extractDigits
import unnamed.CardTextFormatter.formatWithSeparator
import unnamed.CardTextFormatter.matchesPattern
import unnamed.KeyboardUtils
import unnamed.MapStateListener
import unnamed.RxTextView
import unnamed.SimpleTextWatcher
import unnamed.ThreeDsFragment
import unnamed.ThreeDsListener
import unnamed.ToolbarItem
import unnamed.TopBarIcon

class UpdateCardFragment :
    BaseBindingFragment2<FragmentNewCardBinding>(
        FragmentNewCardBinding::inflate
    ), MapStateListener, CardView2, ThreeDsListener
{

    private lateinit var cardStatus: String

    @InjectPresenter
    lateinit var presenter: CardPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // getString returns the default when the key is missing or holds null, so
            // newInstance(null) gives the payment flow.
            cardStatus =
                it.getString(STATUS_ADD, CardStatus.PAYMENT.value)
        }

        if(cardStatus == CardStatus.UPDATE_CARD.value) {
            binding.button.text = getString(R.string.edit)
        } else if(cardStatus == "donate") {
            binding.button.text = getString(R.string.donate)
        }
        binding.button.setOnClickListener { submitCard() }
        // The Next action moves focus from number to expiry to CVC, and Done on the CVC field
        // submits.
        KeyboardUtils.show(binding.editText1)
        RxTextView.editorActionEvents(binding.editText1).observe {
            if (it.actionId() == EditorInfo.IME_ACTION_NEXT) {
                binding.editText3.requestFocus()
            }
        }
        RxTextView.editorActionEvents(binding.editText3).observe {
            if (it.actionId() == EditorInfo.IME_ACTION_NEXT) {
                binding.editText2.requestFocus()
            }
        }
        // Only the Done action goes through debounce, so several presses within 250 ms lead to one
        // submit. Debounce emits off the main thread, so the views are touched only after
        // observeOn.
        RxTextView.editorActionEvents(binding.editText2)
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .observe {
                if (it.actionId() == EditorInfo.IME_ACTION_DONE) {
                    submitCard()
                }
            }

        binding.editText1.addTextChangedListener(cardNumberWatcher)
        binding.editText3.addTextChangedListener(ExpiryDateWatcher())
        binding.editText2.addTextChangedListener(CvcWatcher())
    }

    private fun submitCard() {
        KeyboardUtils.hide(binding.editText2)
        // The spaces from CardNumberWatcher are removed, so "4111 1111 1111 1111" is sent as
        // "4111111111111111".
        val number = binding.editText1.text.toString().trim().replace(" ", "")
        // The slash from ExpiryDateWatcher is removed, so "12/34" is sent as "1234".
        val date = binding.editText3.text.toString().replace("/", "")
        val cvc = binding.editText2.text.toString()
        presenter.submitCard(number, date, cvc, cardStatus)
    }

    // Keeps the card number as groups of four digits separated by spaces
    internal class CardNumberWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            // 23 is the longest formatted number: 19 digits in groups of four need four spaces.
            // Text that doesn't fit the pattern is rebuilt from its digits.
            val isMatches = matchesPattern(editable, 23, 5, ' ')
            if (!isMatches) {
                val length = editable.length
                // Only the first 19 digits are kept, so pasted text longer than that is cut.
                val digits = extractDigits(editable, 19)
                val formatted = formatWithSeparator(digits!!, 4, ' ')
                // Replacing the text calls this watcher again, and the second pass sees text that
                // is already formatted.
                editable.replace(0, length, formatted)
            }
        }
    }

    // Keeps the expiry date as two groups of two digits separated by a slash
    internal class ExpiryDateWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            // 5 is the formatted length: two digits, a slash and two digits, so "1234" becomes
            // "12/34".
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
            if (editable!!.length > 3) {
                // Only the first three characters are kept, so "1234" becomes "123".
                editable.delete(3, editable.length)
            }
        }
    }

    private val cardNumberWatcher = CardNumberWatcher()

    companion object {
        const val STATUS_ADD = "statusAdd"

        fun newInstance(statusAdd: String?) = UpdateCardFragment().apply {
            val args = Bundle()
            args.putString(STATUS_ADD, statusAdd)
            arguments = args
        }
    }

    override fun getToolbarConfig(): ToolbarItem? {
        return ToolbarItem(getString(R.string.buy_power_bank_toolbar), TopBarIcon.CLOSE, null)
    }

    override fun setLoadingState(isLoading: Boolean) {
        setErrorShown(isLoading)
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
        TODO("Not yet implemented")
    }

    override fun showTransaction(transaction: TransactionOld) {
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
        presenter.postThreeDs(md, paRes)
    }

    override fun onAuthorizationFailed(html: String?) {
        presenter.onCardFormCleared()
    }

    override fun handleBackPress(): Boolean {
        return true
    }

    override fun onInputChanged(text: String?) {
        presenter.postThreeDsBe(text)
    }

    override fun onPaymentResult(errTitle: String?, errText: Int?) {

    }


    @ProvidePresenter
    fun providePresenter() = presenter
}
