/*
 * Shows subscription options as a horizontal, snapping carousel with a dot page indicator.
 * Whichever card settles in the centre is highlighted, and its price and currency symbol go on the
 * action button. The same card is recorded in currentSubscription, which is shared state.
 * showSubscriptions and the scroll listener write it, while the confirm dialog and the bank-card
 * sheet read it and pass it to presenter.cardAddedCheck. onViewCreated must attach the adapter,
 * snap helper and indicator before the presenter calls showSubscriptions.
 */
package ru.sytetor.android.presentation.subscription.inapp.activate

import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import java.lang.reflect.Method
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentActivateSubscriptionBinding
import ru.sytetor.android.presentation.payment.bankcard.BankCardBottomSheetFragment
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import unnamed.BaseBindingFragment
import unnamed.ConfirmDialogFragment
import androidx.core.content.ContextCompat
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.Item
import unnamed.MapStateListener
import unnamed.SpacingItemDecoration
import unnamed.SubscriptionOption
import unnamed.SubscriptionViewHolder
import unnamed.ToolbarItem
import unnamed.TopBarIcon

class ActivateSubscriptionFragment : BaseBindingFragment<FragmentActivateSubscriptionBinding>(FragmentActivateSubscriptionBinding::inflate), ActivateSubscriptionView, MapStateListener {
    @InjectPresenter
    lateinit var presenter: ActivateSubscribePresenter
    private lateinit var menu: Menu
    private lateinit var groupLayoutManager: LinearLayoutManager
    /**
     * Snapshot of the chosen option, handed to the presenter for logging and the card check.
     * currency is always "RUB", whatever currencySymbol the option shows.
     */
    data class CurrentSubscription(
        val id: String,
        val price: Double,
        val title: String,
        val currency: String
    )
    /**
     * Stays null until showSubscriptions runs, and showConfirmDialog does nothing while it is
     * null.
     */
    private var currentSubscription: CurrentSubscription? = null

    private val adapter = GroupieAdapter()

    /**
     * Kept so onDestroyView can unregister it. The adapter is a fragment field and outlives the
     * view, so each new view registers a fresh observer.
     */
    private var indicatorObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * A tapped card is only scrolled to; the scroll listener selects it once scrolling goes idle.
     */
    private val itemClickListener = OnItemClickListener { item, view -> scrollToItem(item, view) }

    override fun toolbarItem() = ToolbarItem("", TopBarIcon.HIDE, null)

    companion object {}

    override fun interceptBackPress() = true

    override fun onDestroyView() {
        // Without this, the adapter would keep notifying the indicator of a destroyed view, and
        // observers would pile up each time the view is recreated.
        indicatorObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        indicatorObserver = null
        super.onDestroyView()
    }

    override fun showLoading(show: Boolean) {
        setProgressShown(show)
    }

    override fun showErrorApi(s: String?, integer: Int?) {
        // s must not be null; a null message throws NullPointerException before any dialog is
        // shown.
        val dialog = ConfirmDialogFragment.createWithIcon(getString(R.string.message), s!!, null,
            getString(android.R.string.ok), false)
        dialog.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    override fun showSubscriptions(items: ArrayList<SubscriptionOption?>) {
        // Clearing first means a repeated call replaces the list instead of appending to it.
        adapter.clear()
        val itemList = Section(null)
        for(item in items){
            // Any null entry in items throws NullPointerException here.
            val subscription = SubscriptionViewHolder(item!!)
            itemList.add(subscription)
        }
        adapter.add(itemList)

        // Needs at least one option, because getItem(0) throws on an empty list. With options
        // priced 299 and 2990, the first card (299) becomes the default selection.
        val subscription = adapter.getItem(0) as SubscriptionViewHolder
        binding.actionButton.text = getString(R.string.activate, subscription.subscription.priceSubscription, subscription.subscription.currencySymbol)

        // Sets the default selection, so confirming works even before the user scrolls.
        currentSubscription = CurrentSubscription(
            id = subscription.subscription.id,
            price = subscription.subscription.priceSubscription.toDouble(),
            title = subscription.subscription.title,
            currency = "RUB"
        )

        // Highlight the first card once the list has been laid out
        binding.recyclerView.postDelayed({
            // The holder's binding is null until the card is bound. styleSelectedItem uses safe
            // calls, so if the delay is too short the highlight is silently skipped.
            styleSelectedItem(subscription)
        }, 100)
    }

    @ProvidePresenter
    fun providePresenter(): ActivateSubscribePresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // A missing "is_show" key reads as false.
            presenter.setAutoRenewEnabled(it.getBoolean("is_show"))
        }
        adapter.setOnItemClickListener(itemClickListener)
        adapter.setSpanCount(12)
        groupLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = groupLayoutManager
        binding.recyclerView.adapter = adapter
        // Adds the plansShowPeek spacing around cards.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, resources.getDimensionPixelSize(R.dimen.plansShowPeek)))
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        // Converts dp to pixels; at density 2.0, 16dp becomes 32px, 3dp becomes 6px and 4dp
        // becomes 8px.
        val indicatorWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics).toInt()
        val indicatorMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        val mConfig = me.relex.circleindicator.Config.Builder().width(indicatorWidth).height(indicatorHeight).margin(indicatorMargin)
            .drawable(R.drawable.selected_dot).drawableUnselected(R.drawable.unselected_dot).animator(R.animator.scale_with_alpha).animatorReverse(R.animator.scale_with_alpha).build()
        binding.pageIndicator.initialize(mConfig)
        binding.pageIndicator.attachToRecyclerView(binding.recyclerView, snapHelper)
        val observer = binding.pageIndicator.getAdapterDataObserver()
        indicatorObserver = observer
        // Lets the indicator's dot count follow adapter changes such as clear and add in
        // showSubscriptions.
        adapter.registerAdapterDataObserver(observer)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Selection changes only when scrolling stops. While dragging or settling, the
                // action button is disabled, so a half-scrolled card can't be confirmed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    val centerView = snapHelper.findSnapView(recyclerView.layoutManager)
                    // If the snap helper finds no centred view, the last item is treated as
                    // selected.
                    val position = if (centerView == null) {
                        adapter.itemCount - 1
                    } else {
                        recyclerView.getChildAdapterPosition(centerView)
                    }

                    // Every card is dimmed first, and only the centred one is restyled below. The
                    // cast assumes all items are SubscriptionViewHolder, which holds while only
                    // showSubscriptions fills the adapter.
                    for (i in 0 until adapter.itemCount) {
                        val subscription = adapter.getItem(i) as SubscriptionViewHolder
                        subscription.binding?.detailsLayout?.alpha = 0.3f
                        subscription.binding?.card?.elevation = 0f
                        subscription.binding?.card?.setCardElevation(0f)
                        subscription.binding?.noteText?.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.bg_unselected_drawer_item)
                        subscription.binding?.noteText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnBackgroundSubdued))
                    }
                    val subscription = adapter.getItem(position) as SubscriptionViewHolder
                    subscription.binding?.detailsLayout?.alpha = 1f
                    // These values match styleSelectedItem; change both together so the first
                    // highlight and later ones look the same.
                    subscription.binding?.card?.elevation = 10f
                    subscription.binding?.card?.setCardElevation(35f)
                    binding.actionButton.text = getString(R.string.activate, subscription.subscription.priceSubscription, subscription.subscription.currencySymbol)

                    // Overwrites the earlier selection with the centred card, so confirming always
                    // uses what is on screen.
                    currentSubscription = CurrentSubscription(
                        id = subscription.subscription.id,
                        price = subscription.subscription.priceSubscription.toDouble(),
                        title = subscription.subscription.title,
                        currency = "RUB"
                    )

                    subscription.binding?.noteText?.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_small_rounded_tab_shape)
                    subscription.binding?.noteText?.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))

                    // Re-enabled only after a selection has been recorded.
                    binding.actionButton.isEnabled = true
                } else {
                    binding.actionButton.isEnabled = false
                }
            }
        })

        binding.actionButton.setOnClickListener { showConfirmDialog(it) }
        binding.descriptionText.setOnClickListener { onRestoreClick(it) }

        menu = binding.toolbar.menu
        // Make icons visible in the toolbar overflow menu
        try {
            // setOptionalIconsVisible is not public, so it is reached through reflection on the
            // menu's runtime class. Any failure is only printed, and the menu still works without
            // icons.
            val m: Method = menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.javaPrimitiveType)
            m.isAccessible = true
            m.invoke(menu, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        // inflateMenu fills the same Menu object captured in menu above.
        binding.toolbar.inflateMenu(R.menu.subscription_toolbar_menu)
        binding.toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
    }

    override fun showBankCardDialog() {
        val bottomSheet = BankCardBottomSheetFragment.create(true)
        // When the bank-card sheet finishes, the current selection goes through the same card
        // check as agreeing in the confirm dialog.
        bottomSheet.setOnFinishListener {
            currentSubscription?.let { subscription ->
                presenter.cardAddedCheck(subscription)
            }
        }
        bottomSheet.show(parentFragmentManager, "BankCardBottomSheetFragment")
    }

    /**
     * Same highlight as the scroll listener applies, used for the first card, which never triggers
     * a scroll-idle event.
     */
    private fun styleSelectedItem(item: SubscriptionViewHolder) {
        item.binding?.noteText?.background = ContextCompat.getDrawable(requireContext(),
            R.drawable.bg_small_rounded_tab_shape)
        item.binding?.noteText?.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        item.binding?.detailsLayout?.alpha = 1f
        item.binding?.card?.elevation = 10f
        item.binding?.card?.setCardElevation(35f)
    }

    private fun scrollToItem(item: Item<*>, view: View) {
        // A smooth scroll ends in an idle state, and the scroll listener then highlights the card
        // and updates the button.
        val position = adapter.getAdapterPosition(item)
        val lm = binding.recyclerView.layoutManager
        lm?.smoothScrollToPosition(binding.recyclerView, null, position)
    }

    private fun showConfirmDialog(v: View) {
        if (currentSubscription == null) return
        // The buy event is logged when the dialog opens, before the user agrees or cancels.
        presenter.logBuyEvent(currentSubscription!!)

        val dialogFragment = ConfirmDialogFragment.createWithIcon(
            getString(R.string.activation_summary),
            getString(R.string.activation_explanation),
            getString(R.string.agree),
            getString(R.string.cancel),
            false
        )
        dialogFragment.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
        dialogFragment.setButtonListener(object : ConfirmDialogFragment.ButtonListener {
            override fun onPositiveClick(dialog: DialogFragment) {
                // currentSubscription is read at click time, not when the dialog was created.
                currentSubscription?.let { subscription ->
                    presenter.cardAddedCheck(subscription)
                }
            }

            // Cancelling only closes the dialog; the selection stays.
            override fun onNegativeClick(dialog: DialogFragment) {}
        })
    }

    private fun onRestoreClick(v: View) = presenter.onHowItWorksClick()

    private fun onBackClick(v: View) = presenter.closePlansList()

    /**
     * Returns true for every item, but only faqMenuItem opens the support sheet.
     */
    private fun onMenuItemSelected(it: MenuItem): Boolean {
        if (it.itemId == R.id.faqMenuItem) {
            val supportSheet = SupportBottomDialogFragment.newInstance()
            supportSheet.show(childFragmentManager, "dialog_fragment")
        }
        return true
    }


}
