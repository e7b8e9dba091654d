/*
 * Shows an in-app subscription offer and passes every user action to ActivateSubscribePresenterV2,
 * which sends data and state back through the ActivateSubscriptionViewV2 methods. The newInstance
 * arguments are read in onViewCreated and handed to the presenter, and pause and resume are
 * forwarded to it. Buying takes two steps: the confirm button opens a bottom sheet, and that sheet
 * reports the chosen button key through onButtonClick. API errors open a dialog that cannot be
 * cancelled, and its positive button emits the result code into the presenter's resultCodeFlow.
 */
package ru.sytetor.android.presentation.subscription.inapp.activate_v2

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.Skip

import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentActivateSubscriptionV2Binding
import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponseV2
import ru.sytetor.android.payments.payment_ways.ParentScreen
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode

import unnamed.BaseBindingFragment
import unnamed.ConfirmDialogFragment
import unnamed.MapStateListener
import unnamed.PaymentWaysCallback
import unnamed.SnackbarUtils
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import unnamed.UniversalBottomSheetFragment
import unnamed.VisibilityAnimations
import unnamed.dp
import unnamed.onDebouncedClick

class ActivateSubscriptionFragmentV2 :
    BaseBindingFragment<FragmentActivateSubscriptionV2Binding>(FragmentActivateSubscriptionV2Binding::inflate),
    ActivateSubscriptionViewV2, MapStateListener, PaymentWaysCallback {

    companion object {

        private const val IS_SHOW_ARG = "is_show"
        private const val ARG_SHOULD_RETURN_BACK = "ARG_SHOULD_RETURN_BACK"
        private const val ARG_SOURCE_MOVE_EVENT = "ARG_SOURCE_MOVE_EVENT"
        /**
         * The confirmation sheet is shown under this tag and found again by it when discarding, so
         * both uses must keep the same value.
         */
        private const val BUY_SUBSCRIPTION = "BUY_SUBSCRIPTION"
        /**
         * The bottom sheet sends this key and BUTTON_DISCARD back through onButtonClick, which
         * matches on them exactly.
         */
        private const val BUTTON_BUY_SUBSCRIPTION = "BUY_BUTTON_KEY"
        private const val BUTTON_DISCARD = "DISCARD_BUTTON_KEY"
        private const val PAYMENT_WAYS_TAG = "PaymentWaysBottomSheetFragment_TAG"

        /**
         * A null source is stored as is, so setSourceMoveEvent later receives null.
         */
        fun newInstance(
            isShow: Boolean,
            shouldReturnBack: Boolean,
            source: String?
        ): ActivateSubscriptionFragmentV2 {
            return ActivateSubscriptionFragmentV2().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_SHOW_ARG, isShow)
                    putBoolean(ARG_SHOULD_RETURN_BACK, shouldReturnBack)
                    putString(ARG_SOURCE_MOVE_EVENT, source)
                }
            }
        }
    }

    override fun toolbarItem(): ToolbarItem =
        ToolbarItem(
            title = "",
            toolbarIcon = TopBarIcon.HIDE,
            null
        )

    override fun interceptBackPress(): Boolean = false

    @InjectPresenter
    lateinit var presenter: ActivateSubscribePresenterV2

    @ProvidePresenter
    fun providePresenter(): ActivateSubscribePresenterV2 {
        return presenter
    }

    /**
     * Only logs the close event through the presenter. Nothing here dismisses the screen or resets
     * state.
     */
    override fun onCancel() {
        presenter.logEvent("subscription_approve_banner_close")
    }

    override fun onPause() {
        super.onPause()
        presenter.onScreenPaused()
    }

    override fun onResume() {
        super.onResume()
        presenter.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment was created without arguments, none of the presenter setters run.
        // Otherwise they run on every view creation, including after recreation.
        arguments?.run {
            presenter.setShow(getBoolean(IS_SHOW_ARG))
            presenter.setShouldReturnBack(getBoolean(ARG_SHOULD_RETURN_BACK))
            presenter.setSourceMoveEvent(getString(ARG_SOURCE_MOVE_EVENT))
        }

        binding.iconImage.onDebouncedClick {
            presenter.onCloseClick()
        }

        binding.headerLayout.onDebouncedClick {
            presenter.onHowItWorkClick(requireContext().getString(R.string.moveTo_discount_subscription_alert_url))
        }

        // Tapping confirm does not buy yet. It only opens the confirmation sheet, and the purchase
        // starts from onButtonClick.
        binding.confirmButton.onDebouncedClick {
            showBuyConfirmation()
        }
    }

    override fun showSubscription(subscription: SubscriptionsResponseV2) {
        binding.run {
            noteText.setText(subscription.subscriptionButtonTitle)
            hintText.setText(subscription.subscriptionButtonDesc)
            // The bonus weeks label is only visible while a discount applies
            amountText.text =
                if (subscription.bonusDurationInWeeks > 0 && subscription.isDiscountAvailable) {
                    with(VisibilityAnimations) { amountText.show() }
                    resources.getQuantityString(
                        R.plurals.week_quantity,
                        subscription.bonusDurationInWeeks,
                        subscription.bonusDurationInWeeks
                    )
                } else {
                    with(VisibilityAnimations) { amountText.hide() }
                    String()
                }
            // The count is passed twice: once to choose the plural form and once as the format
            // argument, so 30 days fills the template with 30.
            titleText.text = resources.getQuantityString(
                R.plurals.subscription_days_for_price,
                subscription.customDaysCount,
                subscription.customDaysCount
            )
            detailText.text = resources.getQuantityString(
                R.plurals.free_order_per_month,
                subscription.ordersCap,
                subscription.ordersCap
            )
        }
    }

    override fun showLoading(isLoading: Boolean) = setProgressShown(isLoading)

    /**
     * The Skip strategy keeps this command out of the view state, so the message is not replayed
     * when the view reattaches.
     */
    @Skip
    override fun showMessage(message: String?) {
        super.showMessage(message)
    }

    override fun showError(shown: Boolean) {
        setErrorShown(shown)
    }

    /**
     * Passing an empty resultCode means the error dialog gets no button listener, so its buttons
     * only close it.
     */
    override fun showErrorMessage(message: String?, errorCode: Int?) {
        showErrorApi(
            message = message,
            errorCode = errorCode,
            resultCode = ""
        )
    }

    override fun showServerError() {
        SnackbarUtils.show(
            requireView(),
            R.string.server_error_message,
            errorImageRes = R.drawable.ic_error_message,
            backgroundRes = R.drawable.ic_error_message_bg,
            y = 16.dp()
        )
    }

    /**
     * A null message falls back to the generic server error text.
     */
    override fun showErrorApi(message: String?, errorCode: Int?, resultCode: String) {
        ConfirmDialogFragment.createWithIcon(
            title = getString(R.string.alert_title),
            message = message ?: getString(R.string.server_error_message),
            positiveButton = getString(R.string.robokassa_how),
            negativeButton = getString(android.R.string.ok),
            showPhoneIcon = false
        ).apply {
            // Buttons are only handled when there is a result code to send back
            this.takeIf { resultCode.isNotEmpty() }
                ?.setButtonListener(object : ConfirmDialogFragment.ButtonListener {
                    override fun onNegativeClick(dialog: DialogFragment) {
                        presenter.onErrorDialogNegativeClick()
                    }

                    override fun onPositiveClick(dialog: DialogFragment) {
                        // emit is a suspend call, so it runs in lifecycleScope and is cancelled if
                        // the fragment's lifecycle is destroyed first.
                        lifecycleScope.launch {
                            presenter.resultCodeFlow.emit(resultCode)
                        }
                    }
                })
            // The dialog cannot be dismissed by back press or an outside tap, so only its buttons
            // close it.
            setCancelable(false)
        }.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }


    /**
     * Keys other than the two constants are ignored. The buy branch does not dismiss the sheet
     * itself.
     */
    override fun onButtonClick(key: String) {
        when (key) {
            BUTTON_BUY_SUBSCRIPTION -> {
                presenter.onBuyClick()
            }

            BUTTON_DISCARD -> {
                presenter.logEvent("subscription_approve_banner_cancel")
                (childFragmentManager.findFragmentByTag(BUY_SUBSCRIPTION) as? DialogFragment)?.dismiss()
            }
        }
    }

    override fun showPaymentWays(mode: PaymentWaysMode) {
        // The payment sheet always gets ParentScreen.BUY_SUBSCRIPTION and goes into the child
        // fragment manager under PAYMENT_WAYS_TAG.
        PaymentWaysBottomSheetFragment.newInstance(
            mode = mode,
            parentScreen = ParentScreen.BUY_SUBSCRIPTION
        ).show(childFragmentManager, PAYMENT_WAYS_TAG)
    }

    private fun showBuyConfirmation() {
        // buttonKey and discardButtonKey come back unchanged through onButtonClick, and the
        // BUY_SUBSCRIPTION tag lets the discard branch find this sheet.
        UniversalBottomSheetFragment.create(
            title = getString(R.string.buy_subscription_alert_title),
            subtitle = getString(R.string.buy_subscription_alert_message),
            buttonText = getString(R.string.buy),
            buttonKey = BUTTON_BUY_SUBSCRIPTION,
            imageRes = R.drawable.dialog_confirm,
            discardButtonText = getString(R.string.subscription_alert_positive_btn),
            discardButtonKey = BUTTON_DISCARD,
        ).show(childFragmentManager, BUY_SUBSCRIPTION)
    }
}
