/*
 * Shows the user's subscription options as a horizontal carousel that snaps one card at a time,
 * with a dot indicator, and lets the user switch to the option that is centred. onViewCreated must
 * run first: it reads the arguments and wires the list, indicator, scroll listener and buy button,
 * and only then can the presenter deliver options through showSubscriptions. Each time scrolling
 * comes to rest, ScrollListener writes the snapped option into currentId and selectedId, restyles
 * the cards and refreshes the button. The button opens a confirm dialog whose negative-button
 * callback passes those two fields to presenter.changeSubscription, and showChangedSubscription
 * then reports the result.
 */
package ru.sytetor.android.presentation.subscription.inapp.changes

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import me.relex.circleindicator.CircleIndicator2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.LayoutChangeSubscriptionBinding
import unnamed.BaseBindingDialogFragment
import unnamed.ConfirmDialogFragment
import androidx.core.content.ContextCompat
import unnamed.DateFormatter
import unnamed.ErrorDialogBuilder
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.OnItemClickListener
import unnamed.SpacingItemDecoration
import unnamed.SubscriptionViewHolder
import unnamed.SubscriptionOption
import java.util.ArrayList
import java.util.Locale

class ChangeSubscriptionBottomDialogFragment :
    BaseBindingDialogFragment<LayoutChangeSubscriptionBinding>(LayoutChangeSubscriptionBinding::inflate),
    ChangeSubscriptionView {
    @InjectPresenter
    lateinit var presenter: ChangeSubscriptionPresenter

    @ProvidePresenter
    fun providePresenter(): ChangeSubscriptionPresenter = presenter

    /**
     * Id of the option in the snapped card, first taken from the first card in showSubscriptions
     * and later from ScrollListener.
     */
    private lateinit var currentId: String
    /**
     * Holds the snapped option's title, not its id; it is empty until the first card is styled or
     * a scroll settles.
     */
    private var selectedId: String = ""
    private var subscriptionTitle: String = ""
    /**
     * Id of the user's current subscription, read from ARG_ID; showSubscriptions needs it to order
     * the list and pick subscriptionTitle.
     */
    private lateinit var userSubId: String
    /**
     * Compared only against the string "0", which selects both the button state and the
     * confirm-dialog text.
     */
    private lateinit var orderRemaining: String
    private var closeFragment: Boolean = false
    private var actionEnabled: Boolean = true
    private val adapter = GroupieAdapter()
    private var trialAvailable = false
    private lateinit var groupLayoutManager: LinearLayoutManager

    /**
     * Shared by both confirm dialogs the buy button opens; the negative button sends the snapped
     * option's id and title to the presenter.
     */
    private val dismissCallback = object : ConfirmDialogFragment.ButtonListener {
        override fun onNegativeClick(dialog: DialogFragment) {
            presenter.changeSubscription(currentId, selectedId)
        }

        override fun onPositiveClick(dialog: DialogFragment) {}
    }

    /**
     * A tapped card is only scrolled into view; it becomes the selection when ScrollListener sees
     * the scroll go idle.
     */
    private val itemClickListener = OnItemClickListener { item, _ ->
        val index = adapter.getAdapterPosition(item)
        binding.recyclerView.layoutManager?.smoothScrollToPosition(binding.recyclerView, null, index)
    }

    /**
     * Called with the new plan's title and end date, which DateFormatter formats before the
     * success dialog shows them.
     */
    override fun showChangedSubscription(currentTitle: String, activeUntil: String) {
        val expiredAt = DateFormatter.formatDate(activeUntil)
        val dialog = ConfirmDialogFragment.createWithIcon(
            getString(R.string.all_payment_success_dialog),
            getString(
                R.string.payment_result_success,
                currentTitle.uppercase(),
                expiredAt,
            ),
            null,
            getString(R.string.all_close),
            false
        )
        dialog.show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)

        dialog.setButtonListener(object : ConfirmDialogFragment.ButtonListener {
            override fun onNegativeClick(dialog: DialogFragment) {
                // With ARG_CLOSE_FRAGMENT set, the presenter closes the whole screen as well as
                // this dialog.
                if (closeFragment) {
                    presenter.closeScreen()
                }
                dismiss()
            }

            override fun onPositiveClick(dialog: DialogFragment) {}
        })
    }

    override fun showSubscriptions(
        listSubscriptions: ArrayList<SubscriptionOption>,
        isAvailable: Boolean,
        isTrial: Boolean
    ) {
        // These two flags are stored before updateBuyButton runs below, because it reads them.
        trialAvailable = isTrial
        actionEnabled = isAvailable
        val items = Section(null)

        // the user's current subscription is moved to the first position
        var currentSubscription: SubscriptionOption? = null
        // If several options match userSubId, the last match is the one moved. The caller's list
        // is reordered in place.
        for (subscription in listSubscriptions) {
            if (subscription.id == userSubId) {
                currentSubscription = subscription
            }
        }
        currentSubscription?.let {
            listSubscriptions.remove(it)
            listSubscriptions.add(0, it)
        }

        // After this loop, subscriptionTitle is the title of the user's current option. It stays
        // empty if no option is the current one.
        for (subscription: SubscriptionOption in listSubscriptions) {
            if (subscription.id == userSubId) {
                subscriptionTitle = subscription.title
            }
            items.add(SubscriptionViewHolder(subscription))
        }

        adapter.add(items)

        // The current subscription, if present, is now at index 0. That makes currentId equal to
        // userSubId, so the button opens in its "your subscription" state unless a trial is
        // available or orderRemaining is "0".
        val firstItem = adapter.getItem(0) as SubscriptionViewHolder
        currentId = firstItem.subscription.id
        updateBuyButton(firstItem)

        // Styling waits 100 ms, leaving time for the first card to be laid out. Each binding
        // access is null-safe, so a card with no binding yet is left unstyled.
        binding.recyclerView.postDelayed({
            selectedId = firstItem.subscription.title
            firstItem.binding?.noteText?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.gradient_button)
            firstItem.binding?.noteText?.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            firstItem.binding?.detailsLayout?.alpha = 1.0f
            firstItem.binding?.card?.elevation = 10.0f
        }, 100)
    }

    interface Listener

    override fun showProgress(show: Boolean) {
        setProgressVisible(show)
    }

    /**
     * message must not be null, or the !! throws before any dialog is built.
     */
    override fun showMessage(message: String?, cas: Int?) {
        ErrorDialogBuilder(message!!, cas, requireContext()).buildDialog()
            .show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    override fun hideLoading() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are expected from newInstance. Without them the lateinit fields stay unset and
        // the first read throws; a null ID or order-remaining string fails right here on !!.
        arguments?.let {
            userSubId = it.getString(ARG_ID)!!
            closeFragment = it.getBoolean(ARG_CLOSE_FRAGMENT)
            orderRemaining = it.getString(ARG_ORDER_REMAINING)!!
        }

        adapter.setOnItemClickListener(itemClickListener)
        adapter.setSpanCount(12)

        groupLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        with(binding.recyclerView) {
            layoutManager = groupLayoutManager
            adapter = this@ChangeSubscriptionBottomDialogFragment.adapter
            addItemDecoration(
                SpacingItemDecoration(
                    0, resources.getDimensionPixelSize(
                        R.dimen.view_measure_25
                    )
                )
            )
        }
        // These dp sizes become the indicator dot width, dot height and gap. applyDimension scales
        // by screen density and toInt truncates, so at density 2.0 they give 32, 6 and 8 px.
        val marginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        ).toInt()
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3f,
            resources.displayMetrics
        ).toInt()
        val spaceBtw = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            resources.displayMetrics
        ).toInt()

        // The same snap helper is handed to the indicator and to ScrollListener, so the
        // highlighted dot and the selected card follow one snap position.
        val pagerSnapHelper: SnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)
        val indicator = view.findViewById<CircleIndicator2>(R.id.indicator2)!!
        indicator.initialize(
            me.relex.circleindicator.Config.Builder().width(marginPx).height(radius).margin(spaceBtw).drawable(
                R.drawable.indicator_item_fill
            ).drawableUnselected(R.drawable.indicator_item_empty).animator(R.animator.scale_with_alpha)
                .animatorReverse(R.animator.scale_with_alpha).build()
        )
        indicator.attachToRecyclerView(binding.recyclerView, pagerSnapHelper)
        // The observer lets the indicator recount its dots when the Section is added later in
        // showSubscriptions.
        adapter.registerAdapterDataObserver(indicator.getAdapterDataObserver())

        binding.recyclerView.addOnScrollListener(ScrollListener(pagerSnapHelper, this))

        binding.button.setOnClickListener {
            // The payment alert names both the current and the selected plan, so it needs both
            // titles. Otherwise, including when orderRemaining is "0", the trial message shows
            // only the selected title.
            if (orderRemaining != "0" && subscriptionTitle.isNotEmpty() && selectedId.isNotEmpty()) {
                ConfirmDialogFragment.createWithIcon(
                    getString(R.string.pay_button),
                    getString(
                        R.string.payment_alert,
                        subscriptionTitle.uppercase(Locale.getDefault()),
                        selectedId.uppercase(Locale.getDefault())
                    ),
                    getString(R.string.all_cancel),
                    getString(R.string.all_close),
                    false
                ).also { dialog ->
                    dialog.show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
                    dialog.setButtonListener(dismissCallback)
                }
            } else {
                ConfirmDialogFragment.createWithIcon(
                    getString(R.string.pay_button),
                    getString(
                        R.string.subscription_alert_trial_set,
                        selectedId.uppercase(Locale.getDefault())
                    ),
                    getString(R.string.all_cancel),
                    getString(R.string.all_close),
                    false
                ).also { dialog ->
                    dialog.show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)
                    dialog.setButtonListener(dismissCallback)
                }
            }
        }
    }

    /**
     * The button first takes actionEnabled, but the first branch forces it on. The condition
     * reduces to orderRemaining == "0" || currentId != userSubId || trialAvailable. For example,
     * with orderRemaining "2", no trial and the user's own card snapped, the second branch runs
     * and shows the disabled label with a green background.
     */
    private fun updateBuyButton(item: SubscriptionViewHolder) {
        binding.button.isEnabled = actionEnabled
        if (orderRemaining != "0" && (currentId != userSubId || trialAvailable) || orderRemaining == "0") {
            binding.button.isEnabled = true
            with(binding.button) {
                text = getString(R.string.subscription_button, item.subscription.priceSubscription, item.subscription.currencySymbol)
                background = ContextCompat.getDrawable(requireContext(), R.drawable.gradient_button)
                setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            }
        } else if (orderRemaining != "0" && currentId == userSubId) {
            binding.button.text = String.format(
                "%s %s",
                getString(R.string.subscription_button_disable),
                getString(R.string.your_subscription)
            )
            binding.button.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.task_green_background)
            binding.button.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        }
    }

    companion object Factory {
        const val ARG_ID = "id"
        const val ARG_CLOSE_FRAGMENT = "close_fragment"
        const val ARG_ORDER_REMAINING = "oreder_remaining"

        /**
         * The nullable strings are stored as given, but onViewCreated asserts both are non-null.
         */
        fun newInstance(
            id: String?,
            closeFragment: Boolean,
            orderRemaining: String?,
        ): ChangeSubscriptionBottomDialogFragment {
            val args = Bundle().apply {
                putString(ARG_ID, id)
                putBoolean(ARG_CLOSE_FRAGMENT, closeFragment)
                putString(ARG_ORDER_REMAINING, orderRemaining)
            }
            val fragment = ChangeSubscriptionBottomDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Kept private and nested so it can write the fragment's private selection fields and call
     * updateBuyButton.
     */
    private class ScrollListener(
        private val snapHelper: SnapHelper,
        private val fragment: ChangeSubscriptionBottomDialogFragment
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Selection changes only when motion stops; every other scroll state disables the
            // button so no purchase can start mid-scroll.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                val pos =
                    if (snapView != null) {
                        recyclerView.getChildAdapterPosition(snapView)
                    } else {
                        // With no snap view found, the last card is treated as snapped, for
                        // example index 2 when there are three options.
                        fragment.adapter.itemCount - 1
                    }
                // Every card is dimmed and greyed first, so only the snapped card ends up
                // highlighted below.
                for (i in 0 until fragment.adapter.itemCount) {
                    val item = fragment.adapter.getItem(i) as SubscriptionViewHolder
                    item.binding?.detailsLayout?.alpha = 0.3f
                    item.binding?.card?.elevation = 0f
                    item.binding?.noteText?.background = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.gray_button
                    )
                    item.binding?.noteText?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.grayButtonFontColor
                        )
                    )
                }
                val viewHolder = fragment.adapter.getItem(pos) as SubscriptionViewHolder

                viewHolder.binding?.detailsLayout?.alpha = 1f
                viewHolder.binding?.card?.elevation = 10f

                fragment.currentId = viewHolder.subscription.id
                fragment.selectedId = viewHolder.subscription.title
                viewHolder.binding?.noteText?.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.gradient_button
                )
                viewHolder.binding?.noteText?.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        android.R.color.white
                    )
                )

                // Runs after currentId changes, because the button state compares currentId with
                // userSubId.
                fragment.updateBuyButton(viewHolder)
            } else {
                fragment.binding.button.isEnabled = false
            }
        }
    }

}
