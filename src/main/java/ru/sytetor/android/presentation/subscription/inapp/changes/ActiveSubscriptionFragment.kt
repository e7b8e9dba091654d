/*
 * Shows the user's current subscription and passes its buttons and dialogs on to a Moxy presenter.
 * onCreate reads a nested bundle of subscription details into activeSubBundle. onViewCreated, the
 * click handlers and the dialog callbacks then read its id, title, trialEnd and urlHowItWorks. The
 * overridden view-interface methods draw a SubscriptionDetailsState into the bound views, or open
 * confirm dialogs, bottom sheets and a snackbar. Both bottom sheets are shown in the child
 * fragment manager under one tag. They report back through onButtonClick by string key, and
 * onCancel uses that tag to dismiss them.
 */
package ru.sytetor.android.presentation.subscription.inapp.changes

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.json.JSONObject
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentChangeSubscriptionBinding
import unnamed.FragmentArguments
import unnamed.BaseBindingFragment
import unnamed.ConfirmDialogFragment
import unnamed.MapStateListener
import unnamed.PaymentWaysCallback
import unnamed.OrderSharedViewModel
import unnamed.SnackbarUtils
import unnamed.SubscriptionDetailsState
import unnamed.SubscriptionDetails
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import unnamed.SubscriptionButtonAction
import androidx.core.content.ContextCompat
import unnamed.UniversalBottomSheetFragment
import unnamed.ViewAnimator
import unnamed.onDebouncedClick
import unnamed.dp
import java.util.Locale

class ActiveSubscriptionFragment :
    BaseBindingFragment<FragmentChangeSubscriptionBinding>(FragmentChangeSubscriptionBinding::inflate),
    SubscriptionPaymentView, MapStateListener, PaymentWaysCallback {

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance;
     * this fragment only uses it in showPriceChangeDialog.
     */
    private val viewModel: OrderSharedViewModel by activityViewModels()

    /**
     * Backed by the fragment arguments under the key "refreshSubscription" and false when absent;
     * onViewCreated reads it once to decide on an immediate refresh.
     */
    private var argumentRefreshSubscription: Boolean by
        FragmentArguments.booleanArgument(this, "refreshSubscription", false)

    /**
     * Set only in onCreate, and only when arguments is non-null; any later read without arguments
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activeSubBundle: SubscriptionDetails

    /**
     * Holds the nested "bundle" entry from the arguments, which newInstance puts there.
     */
    private var bundle: Bundle? = null

    @InjectPresenter
    lateinit var presenter: ActiveSubscriptionPresenter

    companion object {

        /**
         * The caller's bundle is nested under the key "bundle", the same key onCreate reads back;
         * a fragment built without this method has no details and fails on first use of
         * activeSubBundle.
         */
        fun newInstance(
            bundle: Bundle,
            refreshSubscriptionStatus: Boolean
        ): ActiveSubscriptionFragment {
            val fragment = ActiveSubscriptionFragment()
            val args = Bundle()
            args.apply {
                putBundle("bundle", bundle)
            }
            fragment.arguments = args
            fragment.apply {
                argumentRefreshSubscription = refreshSubscriptionStatus
            }
            return fragment
        }
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * The message is required: a null s throws NullPointerException at the !! below. The dialog
     * goes to the parent fragment manager, unlike the bottom sheets.
     */
    override fun showErrorMessage(s: String?, iconRes: Int?) {
        val titleText = getString(R.string.subscription_error_title)
        ConfirmDialogFragment.createWithIcon(
            titleText,
            s!!,
            null,
            getString(android.R.string.ok),
            false
        ).show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    /**
     * Also called from onButtonClick after the sheet's keys are handled; the safe cast makes it a
     * no-op when no dialog with that tag is showing, but the event is still tracked.
     */
    override fun onCancel() {
        presenter.trackEvent("subscription_discount_alert_close")
        (childFragmentManager.findFragmentByTag("cancelSubscriptionDialog") as? DialogFragment)?.dismiss()
    }

    override fun showPaymentResult(i1: Int, i2: Int, i3: Int, currency: String) {
        val titleText = getString(R.string.period_expires)
        val startText = getString(
            R.string.start_points,
            i1,
            i2,
            i3,
            currency
        )
        // Button text starts with a capital letter
        val primaryText = getString(R.string.after_about_the_period).replaceFirstChar {
            // Only a lowercase first character changes, e.g. "after ..." becomes "After ...",
            // using the device locale; text already starting with a capital or digit is left as
            // is.
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        UniversalBottomSheetFragment.create(
            title = titleText,
            subtitle = startText,
            buttonText = primaryText,
            buttonBackgroundRes = R.drawable.bg_button_corners,
            buttonKey = "renew_subscription",
            imageRes = R.drawable.ic_subscription_expires,
        ).show(childFragmentManager, "cancelSubscriptionDialog")
    }

    /**
     * The keys must match the buttonKey and discardButtonKey values passed to
     * UniversalBottomSheetFragment in showPaymentResult and showPaymentRetry.
     */
    override fun onButtonClick(key: String) {
        // Keys not listed here are ignored. "renew_subscription" does not call onCancel, so that
        // sheet is not dismissed from here.
        when (key) {
            "renew_subscription" -> presenter.onRunoutResubscribe()
            "cancelSubscriptionKey" -> {
                presenter.trackEvent("subscription_discount_alert_cancel")
                // The discard button of the discount sheet ends up in the same presenter call as
                // the confirm path of showPaymentProgress.
                presenter.activateSubscription(activeSubBundle.id)
                onCancel()
            }
            "keepSubscriptionKey" -> {
                presenter.trackEvent("subscription_discount_alert_save")
                onCancel()
            }
        }
    }

    override fun setLoading(isVisible: Boolean) {
        setProgressShown(isVisible)
    }

    override fun toolbarItem() = ToolbarItem(
        "",
        TopBarIcon.BURGER_CLOSE,
        null,
    )

    override fun showPaymentError(state: SubscriptionDetailsState) = binding.run {

        // firstButton drives buttonSecondary and secondButton drives buttonPrimary. EMPTY hides the button
        // instead of giving it blank text.
        buttonSecondary.isVisible = state.firstButton != SubscriptionButtonAction.EMPTY
        buttonPrimary.isVisible = state.secondButton != SubscriptionButtonAction.EMPTY

        // Any other action, including EMPTY, gives blank text, but EMPTY also hid the button
        // above.
        buttonPrimary.text = when (state.secondButton) {
            SubscriptionButtonAction.ENABLE_AGAIN -> getString(R.string.button_extend)
            SubscriptionButtonAction.RENEW -> getString(R.string.button_renew)
            SubscriptionButtonAction.CHANGE -> getString(R.string.button_change)
            else -> ""
        }

        // Reset to null for non-CHANGE actions, so a tint from an earlier CHANGE render does not
        // stay on the button when the state is redrawn.
        buttonPrimary.backgroundTintList = when (state.secondButton) {
            SubscriptionButtonAction.CHANGE -> ContextCompat.getColorStateList(requireContext(), inc.tiptoppay.sdk.R.color.colorPrimary)
            else -> null
        }

        countRent.progress.setProgress(state.trialDays)

        state.promoCode?.let {
            textTitle.text = getString(R.string.promo_code_promo_code, it)
        }

        // Exactly one of the two panels is visible, chosen by isActive.
        countRent.root.isVisible = state.isActive
        activateSubscription.root.isVisible = state.isActive.not()

        if (state.isActive) {
            countRent.txtCount.text =
                getString(R.string.descriptions_count_points, state.minItems, state.maxItems)

            // With auto-renew the description is hidden and the title shows the detailed end
            // period only when that text is non-empty.
            if (state.isAutoRenew) {
                textDescription.isVisible = false
                textPrice.text = getString(R.string.autopay_subscription)
                if (state.endPeriodDetailed.isNotEmpty()) {
                    textTitle.text =
                        getString(R.string.subscription_period, state.endPeriodDetailed)
                    textTitle.isVisible = true
                }
            } else {
                // A non-empty dateOfNextPriceChange switches to the price-change layout with an
                // animated description; otherwise the description is animated out.
                if (state.dateOfNextPriceChange.isNotEmpty()) {
                    textPrice.text = getString(
                        R.string.subscription_status_date,
                        state.nextPaymentDate,
                        state.remainingDays,
                        state.currency
                    )
                    textDescription.text = getString(
                        R.string.subscription_status_update_price,
                        state.dateOfNextPriceChange,
                        state.discount.toInt(),
                        state.currency
                    )
                    ViewAnimator.show(textDescription, true)
                } else {
                    // Argument order differs from the price-change string above (days, currency,
                    // date here versus date, days, currency there) and must match each resource's
                    // placeholders.
                    textPrice.text = getString(
                        R.string.subscription_status,
                        state.remainingDays,
                        state.currency,
                        state.nextPaymentDate
                    )
                    ViewAnimator.hide(textDescription, true)
                }
            }
        } else {
            textPrice.text = getString(R.string.subscription_expired)
            activateSubscription.btnMoreDetails.text =
                getString(R.string.subscription_expired_button, state.remainingDays, state.currency)

            // Replaces any earlier listener, so repeated renders do not stack handlers.
            activateSubscription.btnMoreDetails.setOnClickListener {
                onRetryClick(it)
            }
        }

        if (state.hasTrial()) ViewAnimator.hide(textDescription, true)
    }

    /**
     * Despite its name this opens the unsubscribe confirmation. The JSON is built once and reused
     * by both button callbacks. A null trialEnd selects the subscription wording and events; any
     * other value selects the trial ones.
     */
    override fun showPaymentProgress() {
        presenter.trackEvent("active_subscription_unsubscribe")
        val jsonObject = JSONObject().apply {
            put("plan_id", activeSubBundle.id)
            put("plan_title", activeSubBundle.title)
        }
        val message = if (activeSubBundle.trialEnd == null) {
            getString(R.string.active_subscription_cancel, activeSubBundle.title)
        } else {
            getString(R.string.active_trial_cancel, activeSubBundle.title)
        }
        val alert = ConfirmDialogFragment.createWithIcon(
            getString(R.string.subscription_discount_warning),
            message,
            getString(R.string.keep_subscription_active),
            getString(R.string.keep_subscription),
            false,
        )
        alert.show(
            parentFragmentManager,
            ConfirmDialogFragment::class.java.simpleName
        )

        // Attached after show(); both callbacks read activeSubBundle again when clicked.
        alert.setButtonListener(object : ConfirmDialogFragment.ButtonListener {

            override fun onPositiveClick(dialog: DialogFragment) {
                val eventToSave =
                    if (activeSubBundle.trialEnd == null) {
                        "active_subscription_unsubscribe_alert_confirm"
                    } else {
                        "active_trial_unsubscribe_alert_confirm"
                    }
                presenter.trackEventWithProperty(eventToSave, jsonObject)
                presenter.activateSubscription(activeSubBundle.id)
            }

            override fun onNegativeClick(dialog: DialogFragment) {
                val eventToSave =
                    if (activeSubBundle.trialEnd == null) {
                        "active_subscription_unsubscribe_alert_cancel"
                    } else {
                        "active_trial_unsubscribe_alert_cancel"
                    }
                presenter.trackEventWithProperty(eventToSave, jsonObject)
            }
        })
    }

    /**
     * Shows the restore message as a snackbar raised 16dp, converted with dp(), above the bottom
     * of this fragment's view.
     */
    override fun hidePaymentProgress() {
        SnackbarUtils.show(
            requireView(),
            R.string.active_subscription_restore,
            backgroundRes = R.drawable.bg_bottom_sheet_top_corners,
            errorImageRes = R.drawable.ic_cash_16dp,
            y = 16.dp()
        )
    }

    /**
     * Uses the same tag as showPaymentResult, so onCancel dismisses whichever sheet is open. The
     * main button is keepSubscriptionKey and the discard button is cancelSubscriptionKey, both
     * handled in onButtonClick.
     */
    override fun showPaymentRetry() {
        presenter.trackEvent("subscription_discount_alert_show")
        UniversalBottomSheetFragment.create(
            title = getString(R.string.subscription_discount),
            subtitle = getString(R.string.subscription_discount_message),
            buttonText = getString(R.string.active_subscription_keep),
            imageRes = 0,
            buttonBackgroundRes = R.drawable.bg_button_earned,
            discardButtonText = getString(R.string.not_now),
            buttonKey = "keepSubscriptionKey",
            discardButtonKey = "cancelSubscriptionKey",
        ).show(childFragmentManager, "cancelSubscriptionDialog")
    }

    /**
     * Only clears the activity-scoped shared view model; no dialog is shown here.
     */
    override fun showPriceChangeDialog() {
        viewModel.clear()
    }

    /**
     * Relies on onCreate having set activeSubBundle, which the tracking call at the end reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refreshes right away when the fragment was opened with refreshSubscription set.
        if (argumentRefreshSubscription) presenter.refreshUser()

        binding.run {

            // Debounced, so rapid repeated taps do not send several renew or change-plan requests.
            buttonPrimary.onDebouncedClick { presenter.onRenewClick() }
            buttonSecondary.onDebouncedClick { presenter.onChangePlanClick() }

            // Opens the plan's how-it-works URL with the change-subscription title.
            layoutSecond.setOnClickListener(this@ActiveSubscriptionFragment::onChangeClick)
            layoutFirst.setOnClickListener { onCloseClick(it) }
        }
        presenter.trackActiveSubscription(activeSubBundle.id, activeSubBundle.title)
    }

    override fun interceptBackPress() = true

    private fun onChangeClick(view: View) = presenter.onHowItWorksClick(
        activeSubBundle.urlHowItWorks,
        requireContext().getString(R.string.change_subscription)
    )

    private fun onCloseClick(view: View) = presenter.onHistoryClick()

    /**
     * Wired only to the expired panel's button in showPaymentError.
     */
    private fun onRetryClick(view: View) = presenter.routeSubscriptionVersion()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            bundle = it.getBundle("bundle")
            // A missing nested "bundle" entry throws NullPointerException at the !!, before any
            // view is created.
            activeSubBundle = SubscriptionDetails.fromBundle(bundle!!)
        }
    }
}
