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
import unnamed.ArgumentDelegates
import unnamed.BaseBindingFragment2
import unnamed.ConfirmDialogFragment
import unnamed.MapStateListener
import unnamed.PaymentWaysCallback
import unnamed.RentTimersViewModel
import unnamed.SnackbarHelper
import unnamed.SubscriptionDetailsState
import unnamed.SubscriptionInfo3
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import unnamed.TypeButtons
import unnamed.UiUtils
import unnamed.UniversalBottomSheetFragment
import unnamed.ViewAnimator
import unnamed.onDebouncedClick
import unnamed.setVisible
import unnamed.toPx
import java.util.Locale

class ActiveSubscriptionFragment :
    BaseBindingFragment2<FragmentChangeSubscriptionBinding>(FragmentChangeSubscriptionBinding::inflate),
    SubscriptionPaymentView, MapStateListener, PaymentWaysCallback {

    private val viewModel: RentTimersViewModel by activityViewModels()

    private var argumentRefreshSubscription: Boolean by
        ArgumentDelegates.BooleanArgument.of(this, "refreshSubscription", false)

    /**
     * Set only in onCreate from the "bundle" argument. onViewCreated and every click path read it,
     * so a fragment built without newInstance fails on first access.
     */
    private lateinit var activeSubBundle: SubscriptionInfo3

    private var bundle: Bundle? = null

    @InjectPresenter
    lateinit var presenter: ActiveSubscriptionPresenter

    companion object {

        fun newInstance(
            bundle: Bundle,
            refreshSubscriptionStatus: Boolean
        ): ActiveSubscriptionFragment {
            val fragment = ActiveSubscriptionFragment()
            val args = Bundle()
            args.apply {
                putBundle("bundle", bundle)
            }
            fragment.apply {
                argumentRefreshSubscription = refreshSubscriptionStatus
            }
            fragment.arguments = args
            return fragment
        }
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun showError(s: String?, iconRes: Int?) {
        val titleText = getString(2131952795)
        ConfirmDialogFragment.dialogFactory.createWithIcon(
            titleText,
            s!!,
            null,
            getString(android.R.string.ok),
            false
        ).show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    /**
     * Both bottom sheets are shown in childFragmentManager under "cancelSubscriptionDialog", so
     * this single lookup closes whichever one is open. The tag must stay the same in all three
     * places.
     */
    override fun onCancel() {
        presenter.saveEvent("subscription_discount_alert_close")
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
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        UniversalBottomSheetFragment.factory.create(
            title = titleText,
            subtitle = startText,
            primaryButtonText = primaryText,
            primaryButtonDrawableId = R.drawable.bg_button_corners,
            requestKey = "renew_subscription",
            topSecondaryImageId = 2131230987,
        ).show(childFragmentManager, "cancelSubscriptionDialog")
    }

    /**
     * The keys must match the requestKey and secondaryButtonRequestKey values passed to
     * UniversalBottomSheetFragment in showPaymentResult and showPaymentRetry.
     */
    override fun onFragmentResult(key: String) {
        when (key) {
            "renew_subscription" -> presenter.openEventForNotificationFragment()
            "cancelSubscriptionKey" -> {
                presenter.saveEvent("subscription_discount_alert_cancel")
                presenter.cancelSubscription(activeSubBundle.id)
                // onCancel also records "subscription_discount_alert_close". A cancel therefore
                // logs both the cancel event and the close event.
                onCancel()
            }
            "keepSubscriptionKey" -> {
                presenter.saveEvent("subscription_discount_alert_save")
                // Keeping the subscription logs "save" and then "close", then dismisses the sheet.
                onCancel()
            }
        }
    }

    override fun setRefreshing(isVisible: Boolean) {
        setErrorShown(isVisible)
    }

    override fun getToolbarConfig() = ToolbarItem(
        "",
        TopBarIcon.BURGER_CLOSE,
        null,
    )

    override fun showPaymentError(state: SubscriptionDetailsState) = binding.run {

        // firstButton drives btDelete and secondButton drives btActivate. EMPTY hides the button
        // instead of giving it blank text.
        btDelete.isVisible = state.firstButton != TypeButtons.EMPTY
        btActivate.isVisible = state.secondButton != TypeButtons.EMPTY

        btActivate.text = when (state.secondButton) {
            TypeButtons.ENABLE_AGAIN -> getString(R.string.button_extend)
            TypeButtons.RENEW -> getString(R.string.button_renew)
            TypeButtons.CHANGE -> getString(R.string.button_change)
            else -> ""
        }

        // Non-CHANGE states reset the tint to null so a colour left from an earlier CHANGE state
        // does not carry over to this view.
        btActivate.backgroundTintList = when (state.secondButton) {
            TypeButtons.CHANGE -> UiUtils.getColor(requireContext(), inc.tiptoppay.sdk.R.color.colorPrimary)
            else -> null
        }

        countRent.progressBar.setProgress(state.trialDays)

        // This title can be replaced below when auto-renew is on and endPeriodDetailed is
        // non-empty. In that case the period text wins over the promo code.
        state.promoCode?.let {
            textTitle.text = getString(R.string.promo_code_promo_code, it)
        }

        countRent.root.setVisible(state.isActive)
        activateSubscription.root.setVisible(state.isActive.not())

        if (state.isActive) {
            countRent.countText.text =
                getString(R.string.descriptions_count_points, state.minItems, state.maxItems)

            if (state.isAutoRenew) {
                tvIncreasePrice.isVisible = false
                textPrice.text = getString(R.string.autopay_subscription)
                if (state.endPeriodDetailed.isNotEmpty()) {
                    textTitle.text =
                        getString(R.string.subscription_period, state.endPeriodDetailed)
                    textTitle.isVisible = true
                }
            } else {
                if (state.dateOfNextPriceChange.isNotEmpty()) {
                    textPrice.text = getString(
                        R.string.subscription_status_date,
                        state.nextPaymentDate,
                        state.remainingDays,
                        state.currency
                    )
                    // toInt() drops any fraction of the discount, so 12.9 shows as 12.
                    tvIncreasePrice.text = getString(
                        R.string.subscription_status_update_price,
                        state.dateOfNextPriceChange,
                        state.discount.toInt(),
                        state.currency
                    )
                    ViewAnimator.animateVisible(tvIncreasePrice)
                } else {
                    textPrice.text = getString(
                        R.string.subscription_status,
                        state.remainingDays,
                        state.currency,
                        state.nextPaymentDate
                    )
                    ViewAnimator.animateInvisible(tvIncreasePrice)
                }
            }
        } else {
            textPrice.text = getString(R.string.subscription_expired)
            activateSubscription.button.text =
                getString(R.string.subscription_expired_button, state.remainingDays, state.currency)

            // setOnClickListener replaces the previous listener, so repeated state updates do not
            // stack handlers.
            activateSubscription.button.setOnClickListener {
                onRetryClick(it)
            }
        }

        // This runs after the branches above, so a trial always hides the price-increase line,
        // even one just shown by animateVisible.
        if (state.hasTrial) ViewAnimator.animateInvisible(tvIncreasePrice)
    }

    override fun showPaymentProgress() {
        presenter.saveEvent("active_subscription_unsubscribe")
        // Built once and captured by both dialog callbacks, so confirm and cancel events carry the
        // same plan id and title.
        val jsonObject = JSONObject().apply {
            put("plan_id", activeSubBundle.id)
            put("plan_title", activeSubBundle.title)
        }
        // A null trialEnd means a regular subscription. A non-null trialEnd switches the message
        // and event names to the trial variants.
        val message = if (activeSubBundle.trialEnd == null) {
            getString(R.string.active_subscription_cancel, activeSubBundle.title)
        } else {
            getString(R.string.active_trial_cancel, activeSubBundle.title)
        }
        val alert = ConfirmDialogFragment.dialogFactory.createWithIcon(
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

        alert.setButtonListener(object : ConfirmDialogFragment.ButtonListener {

            override fun onPositiveClick(dialog: DialogFragment) {
                val eventToSave =
                    if (activeSubBundle.trialEnd == null) {
                        "active_subscription_unsubscribe_alert_confirm"
                    } else {
                        "active_trial_unsubscribe_alert_confirm"
                    }
                presenter.saveEvent(eventToSave, jsonObject)
                presenter.cancelSubscription(activeSubBundle.id)
            }

            override fun onNegativeClick(dialog: DialogFragment) {
                val eventToSave =
                    if (activeSubBundle.trialEnd == null) {
                        "active_subscription_unsubscribe_alert_cancel"
                    } else {
                        "active_trial_unsubscribe_alert_cancel"
                    }
                presenter.saveEvent(eventToSave, jsonObject)
            }
        })
    }

    override fun hidePaymentProgress() {
        SnackbarHelper.show(
            requireView(),
            R.string.active_subscription_restore,
            R.drawable.bg_bottom_sheet_top_corners,
            R.drawable.ic_cash_16dp,
            marginBottom = 16.toPx
        )
    }

    override fun showPaymentRetry() {
        presenter.saveEvent("subscription_discount_alert_show")
        UniversalBottomSheetFragment.factory.create(
            title = getString(R.string.subscription_discount),
            subtitle = getString(R.string.subscription_discount_message),
            primaryButtonText = getString(R.string.active_subscription_keep),
            primaryButtonDrawableId = R.drawable.bg_button_earned,
            showSecondaryButton = true,
            secondaryButtonText = getString(R.string.not_now),
            requestKey = "keepSubscriptionKey",
            secondaryButtonRequestKey = "cancelSubscriptionKey",
        ).show(childFragmentManager, "cancelSubscriptionDialog")
    }

    override fun finishPayment() {
        // The view model is scoped to the activity, so clearing it affects every fragment that
        // shares it.
        viewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refreshes right away when the fragment was opened with refreshSubscription set.
        // Otherwise a refresh happens only on btActivate.
        if (argumentRefreshSubscription) presenter.refreshUser()

        binding.run {

            btActivate.onDebouncedClick { presenter.refreshUser() }
            btDelete.onDebouncedClick { presenter.openCancelSubscription() }

            layoutSecond.setOnClickListener(this@ActiveSubscriptionFragment::onChangeClick)
            layoutFirst.setOnClickListener { onCloseClick(it) }
        }
        // Needs activeSubBundle, which onCreate fills before the view is created.
        presenter.sendEvent(activeSubBundle.id, activeSubBundle.title)
    }

    override fun handleBackPress() = true

    private fun onChangeClick(view: View) = presenter.openInactiveSubscriptions(
        activeSubBundle.howItWorks,
        requireContext().getString(R.string.change_subscription)
    )

    private fun onCloseClick(view: View) = presenter.onCloseTryingSubscription()

    private fun onRetryClick(view: View) = presenter.cancelAutoPayment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            bundle = it.getBundle("bundle")
            // Throws if the arguments lack a nested "bundle". newInstance always puts one.
            activeSubBundle = SubscriptionInfo3.fromBundle(bundle!!)
        }
    }
}
