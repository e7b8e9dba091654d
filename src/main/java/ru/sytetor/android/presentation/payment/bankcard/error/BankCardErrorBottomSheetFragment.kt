/*
 * Shows a bank-card payment error in a bottom sheet with a retry button. The message and the
 * update-card flag come from the arguments set by newInstance. The retry button only dismisses the
 * sheet; the retry itself runs in onDismiss. There, unless the sheet is in update-card mode or the
 * activity is changing configuration, it calls retryPayment on the fragment tagged
 * "BankCardBottomSheetFragment" in the same fragment manager.
 */
package ru.sytetor.android.presentation.payment.bankcard.error

import ru.sytetor.android.R
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.Skip
import ru.sytetor.android.databinding.FragmentBankCardErrorBinding
import ru.sytetor.android.presentation.payment.bankcard.BankCardBottomSheetFragment
import unnamed.AppUtils
import unnamed.ArgumentDelegates
import unnamed.BaseBindingDialogFragment

class BankCardErrorBottomSheetFragment :
    BaseBindingDialogFragment<FragmentBankCardErrorBinding>(FragmentBankCardErrorBinding::inflate),
    BankCardErrorView {
    /**
     * With the empty default, onViewCreated keeps the layout's own title text.
     */
    private val argumentErrorMessage: String by ArgumentDelegates.stringArgument(this, "error_message", "")
    private val argumentIsUpdateCard: Boolean by ArgumentDelegates.booleanArgument(this, "is_update_card", false)

    fun onStatusChanged(text: String?, color: Int?) {
    }

    lateinit var appUtils: AppUtils

    @InjectPresenter
    lateinit var presenter: BankCardErrorPresenter

    // Bottom sheet dialog theme style resource
    override fun getTheme(): Int {
        return R.style.BankCardErrorBottomSheetTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Passing theme applies the style from getTheme to the dialog.
        return BottomSheetDialog(requireContext(), theme)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // When not updating a card, every dismissal other than a configuration change also retries
        // the payment, whether from the retry button or from a swipe or outside tap.
        if (!argumentIsUpdateCard && activity?.isChangingConfigurations != true) dismissParentSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.retryButton.setOnClickListener { onCloseClick(it) }
        if (argumentErrorMessage.isNotEmpty()) binding.titleText.text = argumentErrorMessage
    }

    @Skip
    override fun showErrorApi(message: String?, code: Int?) {
    }

    @ProvidePresenter
    fun providePresenter(): BankCardErrorPresenter {
        return presenter
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun dismissParentSheet() {
        if (!argumentIsUpdateCard) {
            // If no fragment has this tag, or it is not a BankCardBottomSheetFragment, nothing is
            // retried.
            val paymentSheet = parentFragmentManager.findFragmentByTag("BankCardBottomSheetFragment")
            (paymentSheet as? BankCardBottomSheetFragment)?.retryPayment()
        }
    }

    companion object {
        /**
         * Both values are stored under the keys that the argument delegates read.
         */
        fun newInstance(errorMessage: String?, isUpdateCard: Boolean) = BankCardErrorBottomSheetFragment().apply {
            arguments = bundleOf(
                "error_message" to errorMessage,
                "is_update_card" to isUpdateCard
            )
        }
    }
}
