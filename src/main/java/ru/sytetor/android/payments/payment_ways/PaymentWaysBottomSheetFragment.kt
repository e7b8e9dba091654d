/*
 * Shows the available payment methods in a bottom sheet that cannot be hidden, and sends each
 * button tap to PaymentWaysViewModel as an intent. The view model is built lazily from the mode
 * and parent screen that newInstance stores in the arguments, so factory must be injected before
 * viewModel is first read. renderState maps each state to the visible containers and buttons.
 * renderUiEffect handles one-off effects: opening the card sheet on the activity, starting invoice
 * payment through SPaySdkApp, or reporting an added card and closing. Each dismissal posts an
 * empty result under DISMISS_REQUEST_KEY.
 */
package ru.sytetor.android.payments.payment_ways

import android.content.DialogInterface
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentPaymentWaysBinding
import ru.sytetor.android.encrypt.EncryptedKeys
import ru.sytetor.android.presentation.main.DrawerMainActivity
import ru.sytetor.android.presentation.main.MainView
import spay.sdk.SPaySdkApp
import unnamed.BaseBindingBottomSheet

class PaymentWaysBottomSheetFragment :
    BaseBindingBottomSheet<FragmentPaymentWaysBinding, PaymentWaysViewModel, PaymentWaysUiEffect, PaymentWaysState>(
        isHideable = false,
        layoutRes = R.layout.fragment_payment_ways,
        binder = FragmentPaymentWaysBinding::bind,
    ) {
    companion object {
        const val TAG = "PaymentWaysBottomSheetFragment_TAG"
        /**
         * Listeners on the activity's supportFragmentManager receive this key from onDismiss, with
         * an empty bundle.
         */
        const val DISMISS_REQUEST_KEY = "DISMISS_REQUEST_KEY"
        private const val ARG_MODE = "ARG_MODE"
        private const val ARG_PARENT_SCREEN = "ARG_PARENT_SCREEN"
        /**
         * Stores mode as a Parcelable and parentScreen under the keys viewModel reads back; a
         * fragment built without them throws at requireArguments or the !! below.
         */
        fun newInstance(
            mode: PaymentWaysMode,
            parentScreen: ParentScreen,
        ) = PaymentWaysBottomSheetFragment().also {
            it.arguments = bundleOf(
                ARG_MODE to mode,
                ARG_PARENT_SCREEN to parentScreen
            )
        }
    }

    @Inject
    lateinit var factory: PaymentWaysViewModel.Companion.Factory

    /**
     * NONE skips locking, so the first read must happen on one thread and after injection;
     * ViewModelProvider returns the instance already stored for this owner.
     */
    override val viewModel: PaymentWaysViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val mode = BundleCompat.getParcelable(
            requireArguments(),
            ARG_MODE,
            PaymentWaysMode::class.java,
        )!!

        // The cast throws if the key is missing or holds another type.
        val parentScreen = requireArguments().getSerializable(ARG_PARENT_SCREEN) as ParentScreen

        val viewModelFactory = PaymentWaysViewModel.factory(
            factory = factory,
            mode = mode,
            parentScreen = parentScreen,
        )

        ViewModelProvider(owner = this, factory = viewModelFactory).get(PaymentWaysViewModel::class.java)
    }

    override fun FragmentPaymentWaysBinding.renderState(state: PaymentWaysState) = with(binding) {
        // Needs both Success and its flag, so the subtitle stays hidden during Progress and Error.
        subtitleView.isVisible = state is PaymentWaysState.Success && state.isSubtitleVisible
        // The three states are exclusive, so only one of these three views is visible at a time.
        listContainer.isVisible = state is PaymentWaysState.Success
        emptyContainer.isVisible = state is PaymentWaysState.Error
        progressBar.isVisible = state is PaymentWaysState.Progress
        // Only Success has fields to bind; the other states need only the visibility set above.
        when (state) {
            is PaymentWaysState.Success -> handleSuccessState(state)
            else -> Unit
        }
    }

    override fun FragmentPaymentWaysBinding.renderUiEffect(uiEffect: PaymentWaysUiEffect) = when (uiEffect) {
        is PaymentWaysUiEffect.ShowQuasaViaDialog -> {
            val mainView = requireActivity() as MainView
            // Passes the negated flag, so the call gets true when the effect is not about
            // switching zone.
            mainView.openUpdateCardBottomSheet(!uiEffect.isSwitchZone)
        }

        is PaymentWaysUiEffect.PayWithBankInvoiceId -> {
            // The merchant, invoice and order values come from the effect, and the key comes from
            // EncryptedKeys.
            SPaySdkApp.getInstance().payWithBankInvoiceId(
                context = requireContext(),
                apiKey = EncryptedKeys.getSberKey(),
                merchantLogin = uiEffect.merchantLogin,
                bankInvoiceId = uiEffect.bankInvoiceId,
                mdOrder = uiEffect.mdOrder,
                returnApp = requireContext().packageName,
                initPaymentCallback = { _ -> },
            )
        }

        is PaymentWaysUiEffect.CardAddedSuccessfully -> {
            // The cast throws in any host other than DrawerMainActivity; the activity is updated
            // before the sheet closes.
            with(requireActivity() as DrawerMainActivity) {
                onCardAdded()
                showEmptyState()
            }
            dismiss()
            Unit
        }
    }

    override fun viewCreated(binding: FragmentPaymentWaysBinding) = with(binding) {
        closeButton.setOnClickListener {
            // Closes at once, unlike the plain dismiss calls in the other handlers.
            dismissNow()
        }
        addButton.setOnClickListener {
            // The intent is sent before dismiss so the view model gets it while the sheet is still
            // open.
            viewModel.intent(PaymentWaysIntent.BankCardClicked.INSTANCE)
            dismiss()
        }
        saveButton.setOnClickListener {
            // Unlike the card and SBP taps, this one leaves the sheet open.
            viewModel.intent(PaymentWaysIntent.SberPayClicked.INSTANCE)
        }
        sbpButton.setOnClickListener {
            viewModel.intent(PaymentWaysIntent.SbpPayClicked.INSTANCE)
            dismiss()
        }
        retryButton.setOnClickListener {
            viewModel.intent(PaymentWaysIntent.RetryClicked.INSTANCE)
        }
    }

    /**
     * Reads the fragment's binding, not a parameter, so it runs only while the view exists.
     */
    private fun handleSuccessState(state: PaymentWaysState.Success) = with(binding) {
        titleView.text = state.title
        addButton.isVisible = state.isBankCardButtonVisible
        saveButton.isVisible = state.isSberPayButtonVisible
        sbpButton.isVisible = state.isSbpPayButtonVisible
    }

    // Lets the host activity know the sheet has been closed
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Uses the activity's manager rather than this fragment's parent, so listeners registered
        // on the activity get it.
        requireActivity().supportFragmentManager.setFragmentResult(DISMISS_REQUEST_KEY, bundleOf())
    }

}
