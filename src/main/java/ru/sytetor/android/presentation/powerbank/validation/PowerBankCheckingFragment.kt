/*
 * Shows the power bank check screen for one vending machine. It displays the machine's number,
 * location, address, an optional deposit notice, subscription or partner text, and a main button
 * whose label follows the next order step. The fragment acts as a passive view: onViewCreated
 * hands the bundle arguments to the presenter and wires debounced clicks to presenter calls. The
 * presenter answers through view methods such as showOrderInfo, showLoading and showErrorApi. The
 * continue button first measures the window and passes its height and width to onContinue. The
 * deposit, bank card, support and recheck sheets report back to the presenter through listeners.
 */
package ru.sytetor.android.presentation.powerbank.validation

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.jakewharton.rxbinding3.view.clicks
import unnamed.BaseBindingFragment
import unnamed.ConfirmDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentPowerbankCheckingBinding
import ru.sytetor.android.presentation.deposit.DepositInfoFragment
import ru.sytetor.android.presentation.payment.bankcard.BankCardBottomSheetFragment
import ru.sytetor.android.presentation.powerbank.validation.recheck.PowerbankRecheckNumberBottomSheetFragment
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import unnamed.BackNavigable
import unnamed.ToolbarConfig
import unnamed.NavigationIcon
import unnamed.ErrorDialogBuilder
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.text.indexOf

class PowerBankCheckingFragment :
    BaseBindingFragment<FragmentPowerbankCheckingBinding>(BankCardInflater),
    PowerBankCheckingView,
    PowerBankScreen,
    BackNavigable {

    @InjectPresenter
    lateinit var presenter: PowerBankCheckingPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A true WITH_SUPPORT flag plays the toolbar motion layout to its end state. The
        // report-problem handler later checks for that same end state before tracking its event.
        arguments?.getBoolean("WITH_SUPPORT")
            ?.let { if (it) binding.toolbarInclusionManualQr.motionLayout.transitionToEnd() }

        // The vending number reaches the presenter before the manual flag does. A missing argument
        // skips the call entirely.
        arguments?.getString(ARGUMENT_VENDING_NUMBER)?.let {
            presenter.loadVendingNumber(it)
        }
        // Only a true flag calls setManualInput. A false or absent flag leaves the presenter
        // untouched.
        arguments?.getBoolean(ARGUMENT_MANUAL_INPUT)?.let { isManual ->
            if (isManual) {
                presenter.setManualInput()
            }
        }

        with(binding) {
            // Each stream here is debounced by 500 ms, so a burst of taps yields one action,
            // emitted 500 ms after the last tap. observeOn brings the work back to the main
            // thread, because debounce emits on RxJava's computation scheduler.
            btnContinue.clicks()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe { reportScreenSize() }

            btnBack.clicks()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe { presenter.onBackClicked() }
            // Tapping the vending number takes the same path as the back button.
            tvNumberVending.clicks()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe { presenter.onBackClicked() }

            // Unlike the other streams, no observeOn follows the debounce here. openPaymentScreen
            // is therefore called on the scheduler that debounce emits on.
            btnScanQr.clicks()
                .debounce(500, TimeUnit.MILLISECONDS)
                .safeSubscribe { presenter.openPaymentScreen() }

            // The close button and the toolbar button share one merged, debounced stream. Taps on
            // both within 500 ms of each other count as a single report.
            toolbarInclusionManualQr.closeButton.clicks()
                .mergeWith(toolbarInclusionManualQr.button.clicks())
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe {
                    // The event is tracked only while the motion layout rests in its end state,
                    // for example after WITH_SUPPORT played the transition. onReportProblem is
                    // called in both cases.
                    if (toolbarInclusionManualQr.motionLayout.endState == toolbarInclusionManualQr.motionLayout.currentState) {
                        presenter.trackEvent("report_problem_tapped")
                    }
                    presenter.onReportProblem()
                }

            toolbarInclusionManualQr.backButton.clicks()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe {
                    presenter.onInputClose()
                }

        }
    }

    companion object {
        private const val ARGUMENT_VENDING_NUMBER = "VENDING_NUMBER"
        private const val ARGUMENT_MANUAL_INPUT = "IS_MANUAL"
        private const val ARGUMENT_WITH_SUPPORT = "WITH_SUPPORT"

        /**
         * Packs the three values under the same keys that onViewCreated reads back. A fragment
         * created without this method has null arguments, so every argument branch there is
         * skipped.
         */
        fun newInstance(
            vendingNumber: String,
            isManual: Boolean,
            withSupport: Boolean
        ): PowerBankCheckingFragment {
            val bundle = Bundle().apply {
                putString(ARGUMENT_VENDING_NUMBER, vendingNumber)
                putBoolean(ARGUMENT_MANUAL_INPUT, isManual)
                putBoolean(ARGUMENT_WITH_SUPPORT, withSupport)
            }
            val fragment = PowerBankCheckingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): PowerBankCheckingPresenter {
        return presenter
    }

    /**
     * Refreshes the button, the texts and the deposit block on each call. The deposit block shows
     * only when the amount and payment source are both non-null and the step is not FINISH_ORDER.
     * For example, an amount of 300 with a source at CREATE_ORDER shows it, while the same data at
     * FINISH_ORDER hides it and removes its click listener.
     */
    override fun showOrderInfo(screenData: OrderInfo) {
        updateButton(screenData.nextStep)

        binding.tvNumberVending.text = screenData.vendingNumber
        binding.vendingNameText.text = screenData.locationName
        binding.addressText.text = screenData.address

        val depositAmount = screenData.depositAmount
        val paymentSource = screenData.paymentSource

        if (depositAmount != null && paymentSource != null && screenData.nextStep != NextStep.FINISH_ORDER) {
            binding.depositLayout.visibility = View.VISIBLE
            binding.depositImage.visibility = View.VISIBLE
            binding.depositInfoText.text = buildDepositInfoText(depositAmount, paymentSource)
            // The listener captures this screenData, so a click opens the dialog with the values
            // from the latest showOrderInfo call.
            binding.depositLayout.setOnClickListener { onDepositInfoClick(screenData, it) }
        } else {
            binding.depositLayout.visibility = View.GONE
            binding.depositImage.visibility = View.GONE
            binding.depositLayout.setOnClickListener(null)
        }

        when {
            // Partner data takes precedence over subscription data. The subscription text needs a
            // title, a rent count and more than zero remaining rents; for example, remainingRents
            // of 0 falls through to the plain text.
            screenData.partner != null -> showPartnerSubscription(screenData)
            screenData.subscriptionTitle != null &&
                    screenData.remainingRents != null &&
                    screenData.remainingRents!! > 0 &&
                    screenData.rentCount != null -> showActiveSubscription(screenData)

            else -> showPlainText(screenData)
        }
    }

    /**
     * The content is hidden while progress is shown and becomes visible again once progress ends.
     */
    override fun showLoading(isShowProgress: Boolean) {
        binding.root.isVisible = !isShowProgress
        setProgressShown(isShowProgress)
    }

    /**
     * A null message falls back to the unknown_error string. Both dialog buttons lead back through
     * onBackClicked, and the content stays hidden behind the dialog.
     */
    override fun showErrorApi(message: String?, errorCode: Int?) {
        val messageError = message ?: getString(R.string.unknown_error)

        binding.root.isVisible = false
        val errorDialog = ErrorDialogBuilder(messageError, errorCode, requireContext()).buildDialog()
        errorDialog.setButtonListener(object : ConfirmDialogFragment.ButtonListener {
            override fun onNegativeClick(dialog: DialogFragment) = presenter.onBackClicked()
            override fun onPositiveClick(dialog: DialogFragment) = presenter.onBackClicked()
        })
        errorDialog.show(
            childFragmentManager,
            ConfirmDialogFragment::class.java.simpleName
        )
    }

    /**
     * These view callbacks forward straight back to the presenter.
     */
    override fun openVendingInput() {
        presenter.onSubmitVendingNumber()
    }

    override fun rememberVendingNumber() {
        presenter.rememberVendingNumber()
    }

    /**
     * Uses an empty title and a hidden navigation icon; back navigation on this screen goes
     * through btnBack instead.
     */
    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig(
        "",
        NavigationIcon.HIDE,
        null
    )

    /**
     * The sheet is shown on the parent fragment manager. When it finishes, the presenter's
     * onRentClicked is called.
     */
    override fun showBankCardSheet() {
        val sheet = BankCardBottomSheetFragment.create(false)
        sheet.setOnFinishListener { presenter.onRentClicked() }
        sheet.show(parentFragmentManager, "BankCardBottomSheetFragment")
    }

    /**
     * The vending number is remembered first. The same measuring path as the continue button then
     * runs and calls onContinue.
     */
    override fun onPaymentFinished() {
        presenter.rememberVendingNumber()
        reportScreenSize()
    }

    override fun setPaymentOptionsVisible(visible: Boolean) {
        binding.btnScanQr.isVisible = visible
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun showSupport() {
        SupportBottomDialogFragment.newInstance().show(childFragmentManager, null)
    }

    /**
     * The tag lookup prevents a second recheck sheet from opening while one is already in the
     * child fragment manager.
     */
    override fun showVendingTooFar(vendingNumber: Int, rating: Double) {
        if (childFragmentManager.findFragmentByTag("PowerbankRecheckNumberBottomSheetFragment") == null) {
            PowerbankRecheckNumberBottomSheetFragment
                .newInstance(vendingNumber, rating)
                .show(childFragmentManager, "PowerbankRecheckNumberBottomSheetFragment")
        }
    }

    override fun setBackButtonVisible(visible: Boolean) {
        binding.btnBack.isVisible = visible
    }

    /**
     * Progress is toggled on every fragment in the parent manager that implements ProgressScreen.
     * The safe cast skips all the others.
     */
    override fun setRentProgress(isShow: Boolean) {
        parentFragmentManager.fragments.forEach { fragment ->
            (fragment as? ProgressScreen)?.showProgress(isShow)
        }
    }

    /**
     * CONTINUE and CREATE_ORDER use the round corner, and FINISH_ORDER uses the small corner. Any
     * other step leaves the text and radius as they were.
     */
    private fun updateButton(nextStep: NextStep) {
        val powerbankButton = binding.btnContinue
        when (nextStep) {
            NextStep.CONTINUE -> {
                powerbankButton.text = getString(R.string.continue_text)
                powerbankButton.cornerRadius =
                    powerbankButton.resources.getDimensionPixelSize(R.dimen.round_corner)
            }

            NextStep.CREATE_ORDER -> {
                powerbankButton.text = getString(R.string.take_charge)
                powerbankButton.cornerRadius =
                    powerbankButton.resources.getDimensionPixelSize(R.dimen.round_corner)
            }

            NextStep.FINISH_ORDER -> {
                powerbankButton.text = getString(R.string.hand_over_charge)
                powerbankButton.cornerRadius =
                    powerbankButton.resources.getDimensionPixelSize(R.dimen.small_corner)
            }

            else -> {}
        }
    }

    private fun onDepositInfoClick(
        screenData: OrderInfo,
        it: View,
    ) {
        // The !! holds because showOrderInfo attaches this listener only after checking
        // paymentSource for null.
        showDepositInfo(screenData.depositAmount.toString(), screenData.paymentSource!!.getName(requireContext()))
    }

    /**
     * The bold span runs from index 0 to the first line break, so only the first line of the
     * formatted deposit_info text is bold.
     */
    private fun buildDepositInfoText(
        depositAmount: Int,
        paymentSource: PaymentSource
    ): SpannableString {
        val depositText = getString(
            R.string.deposit_info,
            depositAmount,
            paymentSource.getName(requireContext())
        )
        val spannable = SpannableString(depositText)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            depositText.indexOf("\n"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * The dialog is shown on the parent fragment manager. Confirming runs chooseRentFlow, and
     * cancelling does nothing.
     */
    private fun showDepositInfo(deposit: String, sourceName: String) {
        DepositInfoFragment.newInstance(
            deposit,
            sourceName
        ).apply {
            show(parentFragmentManager, DepositInfoFragment::class.java.simpleName)
            setListener(object : DepositInfoFragment.DepositActionListener {
                override fun onConfirm() {
                    // The qualified this selects the fragment's presenter rather than a member of
                    // the dialog or the anonymous listener.
                    this@PowerBankCheckingFragment.presenter.chooseRentFlow()
                }

                override fun onCancel() {
                }
            })
        }
    }

    /**
     * Only the text and its visibility are set; heartImage keeps whatever visibility an earlier
     * call gave it.
     */
    private fun showPlainText(screenData: OrderInfo) {
        with(binding.additionalInfoText) {
            visibility = View.VISIBLE
            text = screenData.plainText
        }
    }

    private fun showActiveSubscription(screenData: OrderInfo) {
        binding.heartImage.isVisible = true
        with(binding.additionalInfoText) {
            isVisible = true
            // rentCount chooses the plural form and is passed again as the last format argument.
            // The fallback of 0 does not arise through showOrderInfo, because that method checks
            // rentCount for null first.
            text = resources.getQuantityString(
                R.plurals.message_active_subscription_rent,
                screenData.rentCount ?: 0,
                screenData.subscriptionTitle,
                screenData.remainingRents,
                screenData.rentCount
            )
        }
    }

    /**
     * Applies up to two bold spans: one over the first line, and one over the used/total counter.
     * For example, a counter of 2 and 10 is bolded only if the full message renders those numbers
     * exactly as template_counter_rent does.
     */
    private fun showPartnerSubscription(screenData: OrderInfo) {
        binding.heartImage.isVisible = true
        with(binding.additionalInfoText) {
            isVisible = true

            screenData.partner?.let { partnerInfo ->
                val partOfString = getString(
                    R.string.template_counter_rent,
                    partnerInfo.usedCount,
                    partnerInfo.totalCount
                )
                val spannableString = SpannableString(
                    getString(
                        R.string.active_partners_subscription_confirmation,
                        partnerInfo.partnerName,
                        partnerInfo.partnerDescription,
                        partnerInfo.usedCount,
                        partnerInfo.totalCount
                    )
                )

                // Each span is applied only when its anchor text is found, so a message without a
                // line break or counter stays plain.
                if (spannableString.indexOf('\n') != -1) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        spannableString.indexOf('\n'),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                if (spannableString.indexOf(partOfString) != -1) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        spannableString.indexOf(partOfString),
                        spannableString.indexOf(partOfString) + partOfString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                text = spannableString
            }
        }
    }

    // Passes the window size as (height, width) to the presenter
    @SuppressLint("NewApi")
    private fun reportScreenSize() {
        // Before API 30, the deprecated Display.getSize fills a Point with the size. From API 30
        // on, the window metrics bounds are used instead; for example, bounds of 0, 0, 1080, 2400
        // give a height of 2400 and a width of 1080.
        val pair = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            val size = requireActivity().windowManager.defaultDisplay.run {
                val point = Point()
                getSize(point)
                Pair(point.y, point.x)
            }
            size
        } else {
            val metrics = requireActivity().windowManager.currentWindowMetrics
            val height = abs(metrics.bounds.top - metrics.bounds.bottom)
            val width = abs(metrics.bounds.left - metrics.bounds.right)
            Pair(height, width)
        }
        presenter.onContinue(pair.first, pair.second)
    }

}
