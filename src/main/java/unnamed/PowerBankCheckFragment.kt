/*
 * Shows the check screen for a power bank vending machine: a list of subscription and tariff rows,
 * price and fee lines, and a footer with action buttons. Each click and lifecycle event becomes a
 * PowerBankCheckIntent sent to the view model. renderState redraws the whole screen from a
 * PowerBankCheckState, and renderUiEffect reacts to one-shot PowerBankCheckEffect values by
 * opening dialogs, a popup or a URL. Intents for the primary, secondary and retry actions also
 * carry the screen width and height from screenSize.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlin.math.abs
import ru.sytetor.android.R
import ru.sytetor.android.databinding.BubbleBinding
import ru.sytetor.android.databinding.FragmentPowerBankCheckMviBinding
import ru.sytetor.android.databinding.ItemSubscriptionBinding
import ru.sytetor.android.databinding.ItemTariffBottomBinding
import ru.sytetor.android.databinding.ItemTariffMiddleBinding
import ru.sytetor.android.databinding.ItemTariffSingleBinding
import ru.sytetor.android.databinding.ItemTariffTopBinding
import ru.sytetor.android.payments.payment_ways.ParentScreen
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment
import ru.sytetor.android.presentation.main.DrawerMainActivity
import ru.sytetor.android.presentation.payment.bankcard.BankCardBottomSheetFragment
import ru.sytetor.android.presentation.powerbank.validation.recheck.PowerbankRecheckNumberBottomSheetFragment
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment

class PowerBankCheckFragment :
    MviFragment<FragmentPowerBankCheckMviBinding, PowerBankCheckEffect, PowerBankCheckViewModel, PowerBankCheckState>(
        R.layout.fragment_power_bank_check_mvi,
        FragmentPowerBankCheckMviBinding::bind,
    ),
    PaymentWaysCallback,
    CancelCallback,
    MapStateListener {

    /**
     * Injected factory that the lazy viewModel reads on first access, so it must be set before
     * viewModel is first touched.
     */
    @Inject
    lateinit var powerBankCheckViewModelFactory: PowerBankCheckViewModel.Factory.ViewModelFactory

    /**
     * Returns true; the status bar and navigation bar insets are instead applied by the two
     * listeners set in onViewBound.
     */
    override fun isInsetsDisabled() = true

    /**
     * Picks a row layout from each item's viewType: 231022214 is a subscription, 0 is the top
     * tariff, 1 the middle, 2 the bottom and 3 a single tariff. Each binder casts the item to the
     * class its view type expects, so an item whose viewType does not match its class throws
     * ClassCastException during binding.
     */
    private val tariffAdapter by SmartListAdapterDelegate.Builder
        .setViewTypeSelector<ListItem> { it.viewType }
        .addViewType(
            viewType = 231022214,
            layout = R.layout.item_subscription,
            bindingFactory = ItemSubscriptionBinding::bind,
            onBind = { item, _, _ ->
                val subscription = item as PowerBankCheckListItem.Subscription
                titleText.text = subscription.title
                subtitleText.text = subscription.description
                Glide
                    .with(root)
                    .load(subscription.imageUrl)
                    .transform(CornerRadiusTransformation(resources.getDimensionPixelSize(R.dimen.subscription_icon_corner_radius)))
                    .into(icon)
            },
        )
        .addViewType(
            viewType = 0,
            layout = R.layout.item_tariff_top,
            bindingFactory = ItemTariffTopBinding::bind,
            onBind = { item, _, _ ->
                val tariff = item as TariffItem
                titleText.setText(tariff.text)
                if (tariff.isHighlighted) {
                    // Only highlighted tariffs get the highlight colour; in the top row it goes on
                    // the title, which holds the tariff text.
                    titleText.setTextColor(ColorResolver.getColor(requireContext(), R.color.tariff_highlight_text))
                }
            },
        )
        .addViewType(
            viewType = 2,
            layout = R.layout.item_tariff_bottom,
            bindingFactory = ItemTariffBottomBinding::bind,
            onBind = { item, position, _ ->
                val tariff = item as TariffItem
                titleText.setText((position + 1).toString())
                priceText.setText(tariff.text)
                if (tariff.isHighlighted) {
                    // In bottom rows the title shows the 1-based row number, so adapter position 2
                    // shows "3", and only the price takes the highlight colour.
                    priceText.setTextColor(ColorResolver.getColor(requireContext(), R.color.tariff_highlight_text))
                }
            },
        )
        .addViewType(
            viewType = 1,
            layout = R.layout.item_tariff_middle,
            bindingFactory = ItemTariffMiddleBinding::bind,
            onBind = { item, position, _ ->
                val tariff = item as TariffItem
                titleText.setText((position + 1).toString())
                priceText.setText(tariff.text)
                if (tariff.isHighlighted) {
                    // Middle rows follow the same numbering and colouring as bottom rows; only
                    // their layout differs.
                    priceText.setTextColor(ColorResolver.getColor(requireContext(), R.color.tariff_highlight_text))
                }
            },
        )
        .addViewType(
            viewType = 3,
            layout = R.layout.item_tariff_single,
            bindingFactory = ItemTariffSingleBinding::bind,
            onBind = { item, _, _ ->
                val tariff = item as TariffItem
                titleText.setText(tariff.text)
                if (tariff.isHighlighted) {
                    // A single tariff has no number or separate price, so its text and highlight
                    // both go on the title.
                    titleText.setTextColor(ColorResolver.getColor(requireContext(), R.color.tariff_highlight_text))
                }
            },
        )

    /**
     * Read once from the arguments that newInstance sets; requireArguments throws if the fragment
     * was created without them.
     */
    private val isAfterManualInput: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(ARG_IS_AFTER_MANUAL_INPUT)
    }

    /**
     * Built on first access, which is the Started intent in onViewBound. The vending id must be
     * present in the arguments, because the !! throws otherwise. The provider is scoped to this
     * fragment, so later accesses return the same view model.
     */
    override val viewModel: PowerBankCheckViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val vendingId = requireArguments().getString(ARG_VENDING_ID)!!
        val isModeTake = requireArguments().getBoolean(ARG_IS_MODE_TAKE)
        ViewModelProvider(
            this,
            PowerBankCheckViewModel.provideFactory(
                factory = powerBankCheckViewModelFactory,
                vendingId = vendingId,
                isModeTake = isModeTake,
                isAfterManualInput = isAfterManualInput,
            ),
        ).get(PowerBankCheckViewModel::class.java)
    }

    /**
     * Width and height in pixels, computed on first use and then cached. On API 30 and later they
     * come from the current window bounds, for example left 0 and right 1080 give a width of 1080.
     * Older versions read the deprecated default display size.
     */
    private val screenSize: Pair<Int, Int> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = requireActivity().windowManager.currentWindowMetrics
            val screenWidth = abs(metrics.bounds.left - metrics.bounds.right)
            val screenHeight = abs(metrics.bounds.top - metrics.bounds.bottom)
            screenWidth to screenHeight
        } else {
            @Suppress("DEPRECATION")
            val defaultDisplay = requireActivity().windowManager.defaultDisplay
            val size = Point()
            defaultDisplay.getSize(size)
            size.x to size.y
        }
    }

    override fun FragmentPowerBankCheckMviBinding.onViewBound() {
        // Sent first, before the inset listeners, the adapter and the click handlers are wired up.
        viewModel.intent(PowerBankCheckIntent.Started)
        // Keeps the toolbar below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            // The insets are returned unconsumed, so other views still receive them.
            insets
        }
        // Lifts the bottom panel above the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.footerLayout) { v, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom +
                resources.getDimensionPixelOffset(R.dimen.check_bottom_panel_padding)
            // The bottom padding adds the extra panel padding to the navigation bar height, for
            // example 48 px + 16 px = 64 px, and keeps the other three sides as they are.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
            insets
        }
        // The adapter outlives the view; onDestroyView detaches it again.
        itemsList.adapter = tariffAdapter

        toolbar.setNavigationOnClickListener { onNavigateBack(it) }
        toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
        // Each handler only forwards a matching intent to the view model.
        noteText.setOnClickListener(::onTermsClick)
        firstButton.setOnClickListener(::onDepositClick)
        detailsLayout.setOnClickListener(::onHelpClick)
        summaryLayout.setOnClickListener(::onPrimaryActionClick)
        secondButton.setOnClickListener(::onSecondaryActionClick)
        tvAcceptTerms.setOnClickListener(::onAcceptClick)
        // ORing in the flag adds the underline and keeps the paint flags already set.
        tvAcceptTerms.paintFlags = tvAcceptTerms.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The cast throws if this fragment is hosted by any activity other than
        // DrawerMainActivity.
        val activity = requireActivity() as DrawerMainActivity
        activity.setToolbarItem(toolbarItem())
    }

    override fun FragmentPowerBankCheckMviBinding.renderState(
        state: PowerBankCheckState,
    ) {
        // setLoading receives the same flag that sets root clickability.
        root.isClickable = !state.loading
        setLoading(state.loading)
        noteText.text = state.note
        statusText.text = state.status
        subtitleText.text = state.subtitle
        firstButton.apply {
            isVisible = state.firstButtonVisible
            text = state.firstButtonText
        }
        tariffAdapter.submitList(state.items)
        footerLayout.isVisible = !state.bottomPanelHidden
        // primaryLayout and secondButton are never visible together; subscriptionVisible picks
        // which one shows.
        primaryLayout.isVisible = state.subscriptionVisible
        secondButton.apply {
            isVisible = !state.subscriptionVisible
            text = state.secondButtonText
        }
        priceText.text = state.price
        amountText.text = state.amount
        totalText.text = state.total
        feeText.text = state.fee
        attentionInclude.root.isVisible = state.attentionVisible
        tvAcceptTerms.isVisible = state.acceptTermsVisible

        // The panel is measured here, ahead of layout, so its height already reflects the
        // visibility and text just set. View.measure ignores visibility, so the panel still has a
        // height; the padding is therefore cleared when the panel is hidden.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        footerLayout.measure(measureSpec, measureSpec)
        // For example, a footer that measures 200 px tall gives infoLayout 200 px of bottom
        // padding.
        infoLayout.updatePadding(bottom = if (footerLayout.isVisible) footerLayout.measuredHeight else 0)
    }

    override fun FragmentPowerBankCheckMviBinding.renderUiEffect(
        effect: PowerBankCheckEffect,
    ) {
        when (effect) {
            is PowerBankCheckEffect.ShowDepositBubble -> {
                // The bubble is placed relative to the deposit button.
                val anchorView = binding.firstButton
                // Inflated with no parent; its width and height come from the PopupWindow
                // constructor below, full width and wrap-content height.
                val view = layoutInflater.inflate(R.layout.bubble, null, false)
                BubbleBinding.bind(view).apply {
                    text.text = effect.text
                }
                PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .apply {
                        // The transparent background keeps only the bubble's own drawing visible.
                        // Because the popup is focusable, it takes focus while shown.
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        isFocusable = true
                        elevation = 20f
                    }
                    .also { popup ->
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        )
                        // Measuring the view first makes measuredHeight valid before the popup is
                        // placed. showAsDropDown puts the popup under the anchor, and the negative
                        // offset lifts it above the button. For example, anchor 48, bubble 80,
                        // arrow 8, margin 4×2, inset 6×2 and offset 4 give -(48+80-8+8+12+4) =
                        // -144, so the bubble's bottom sits 16 px above the button's top.
                        popup.showAsDropDown(
                            /* anchor = */ anchorView,
                            /* xoff = */ 0,
                            /* yoff = */ -(anchorView.height + view.measuredHeight
                                - resources.getDimensionPixelSize(R.dimen.deposit_bubble_arrow_height)
                                + resources.getDimensionPixelSize(R.dimen.deposit_bubble_margin) * 2
                                + resources.getDimensionPixelSize(com.google.android.material.R.dimen.mtrl_btn_inset) * 2
                                + resources.getDimensionPixelSize(R.dimen.deposit_bubble_offset)),
                        )
                    }
            }
            is PowerBankCheckEffect.ShowRecheckDialog -> {
                // The recheck sheet receives the vending id and the distance carried by the
                // effect.
                val fragment = PowerbankRecheckNumberBottomSheetFragment.newInstance(
                    vendingId = effect.vendingId,
                    distance = effect.distance,
                )
                fragment.show(childFragmentManager, "PowerbankRecheckNumberBottomSheetFragment")
            }
            is PowerBankCheckEffect.ShowPaymentWays -> {
                // CHECK_VENDING_SCREEN tells the sheet which screen opened it.
                val fragment = PaymentWaysBottomSheetFragment.newInstance(
                    effect.paymentWays,
                    ParentScreen.CHECK_VENDING_SCREEN,
                )
                fragment.show(childFragmentManager, "PaymentWaysBottomSheetFragment_TAG")
            }
            is PowerBankCheckEffect.OpenBankCardScreen -> {
                // When the bank card sheet finishes, BankCardFinished goes back to the view model.
                // The sheet is shown on the parent fragment manager, unlike the other sheets here,
                // which use the child manager.
                val fragment = BankCardBottomSheetFragment.create(false).apply {
                    setOnFinishListener { viewModel.intent(PowerBankCheckIntent.BankCardFinished) }
                }
                fragment.show(parentFragmentManager, "BankCardBottomSheetFragment")
            }
            is PowerBankCheckEffect.ShowError -> {
                showMaterialErrorDialog(effect.message)
            }
            is PowerBankCheckEffect.ShowMultiBankWarning -> {
                // The button carries OPEN_MAP_KEY, and onButtonClick checks for the same key to
                // send MapOpened.
                UniversalBottomSheetFragment.create(
                    title = getString(R.string.multibank_warning_title),
                    subtitle = getString(R.string.multibank_warning_message),
                    buttonText = getString(R.string.multibank_warning_button),
                    imageRes = R.drawable.ic_map_button,
                    buttonKey = OPEN_MAP_KEY,
                ).show(childFragmentManager, MULTI_BANK_WARNING_DIALOG_TAG)
            }
            is PowerBankCheckEffect.ShowSupport -> {
                val fragment = SupportBottomDialogFragment.newInstance()
                fragment.show(childFragmentManager, "add_support_dialog_fragment")
            }
            is PowerBankCheckEffect.OpenUrl -> {
                // The URL from the effect is opened with a generic view intent.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(effect.url)
                }
                ColorResolver.startActivitySafely(requireContext(), intent)
            }
        }
    }

    override fun onPause() {
        // Paused is sent before the superclass pause runs, and Resumed after the superclass
        // resume, so the two intents bracket the resumed period.
        viewModel.intent(PowerBankCheckIntent.Paused)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.intent(PowerBankCheckIntent.Resumed)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the destroyed RecyclerView, since tariffAdapter is a fragment
        // property that lives past the view.
        binding.itemsList.adapter = null
    }

    /**
     * An empty title with the icon hidden; onViewBound passes this item to the activity.
     */
    override fun toolbarItem(): ToolbarItem = ToolbarItem(
        title = "",
        toolbarIcon = TopBarIcon.HIDE,
    )

    /**
     * Cancelling does nothing on this screen.
     */
    override fun onCancel() = Unit

    override fun onRefresh() {
        viewModel.intent(PowerBankCheckIntent.RefreshRequested)
    }

    override fun onRetry() {
        // Retry carries the cached screen width and height, like the primary and secondary
        // actions.
        viewModel.intent(PowerBankCheckIntent.RetryClicked(screenSize.first, screenSize.second))
    }

    override fun onButtonClick(buttonKey: String) {
        // Any other button key is ignored.
        if (buttonKey == OPEN_MAP_KEY) {
            viewModel.intent(PowerBankCheckIntent.MapOpened)
        }
    }

    private fun onNavigateBack(view: View) {
        viewModel.intent(PowerBankCheckIntent.BackClicked)
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mi_references) {
            viewModel.intent(PowerBankCheckIntent.MenuClicked)
        }
        // Returns true for every menu item, so each one counts as handled even when only
        // mi_references sends an intent.
        return true
    }

    private fun onTermsClick(view: View) {
        viewModel.intent(PowerBankCheckIntent.TermsClicked)
    }

    private fun onDepositClick(view: View) {
        viewModel.intent(PowerBankCheckIntent.DepositClicked)
    }

    private fun onHelpClick(view: View) {
        viewModel.intent(PowerBankCheckIntent.HelpClicked)
    }

    private fun onPrimaryActionClick(view: View) {
        viewModel.intent(PowerBankCheckIntent.PrimaryActionClicked(screenSize.first, screenSize.second))
    }

    private fun onSecondaryActionClick(view: View) {
        viewModel.intent(PowerBankCheckIntent.SecondaryActionClicked(screenSize.first, screenSize.second))
    }

    private fun onAcceptClick(view: View) {
        viewModel.intent(PowerBankCheckIntent.AcceptClicked)
    }

    /**
     * The argument keys below are written by newInstance and read lazily by isAfterManualInput and
     * viewModel.
     */
    companion object {

        private const val ARG_VENDING_ID = "ARG_VENDING_ID"
        private const val ARG_IS_MODE_TAKE = "ARG_IS_MODE_TAKE"
        private const val ARG_IS_AFTER_MANUAL_INPUT = "ARG_IS_AFTER_MANUAL_INPUT"

        private const val MULTI_BANK_WARNING_DIALOG_TAG = "MULTI_BANK_WARNING_DIALOG_TAG"

        private const val OPEN_MAP_KEY = "OPEN_MAP_KEY"

        /**
         * Creates the fragment with all three arguments in its bundle, which the lazy properties
         * above require.
         */
        fun newInstance(
            vendingId: String,
            isModeTake: Boolean,
            isAfterManualInput: Boolean,
        ): PowerBankCheckFragment =
            PowerBankCheckFragment().apply {
                arguments = bundleOf(
                    ARG_VENDING_ID to vendingId,
                    ARG_IS_MODE_TAKE to isModeTake,
                    ARG_IS_AFTER_MANUAL_INPUT to isAfterManualInput,
                )
            }
    }
}
