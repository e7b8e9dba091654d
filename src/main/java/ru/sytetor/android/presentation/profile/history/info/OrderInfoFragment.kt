/*
 * Shows the details of one order: header, status, start and finish place and time, the amount
 * charged or a free-use condition, and a list of transactions with receipts. The order id comes
 * from the fragment arguments in onCreate, which also asks the Moxy presenter to load the order,
 * and the presenter later calls showOrderInfo. showOrderInfo fills the views and starts collecting
 * the activity-scoped rent list, so each emission redraws the charge block and the transaction
 * list through updateTimers. Receipt taps and toggling the details block are reported through
 * presenter.trackEvent.
 */
package ru.sytetor.android.presentation.profile.history.info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import net.cachapa.expandablelayout.ExpandableLayout
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentOrderInfoBinding
import ru.sytetor.android.presentation.timer.entity.TimerUiEntity
import timber.log.Timber
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import unnamed.BaseBindingFragment
import unnamed.CheckItem
import unnamed.ClickableAdapterDelegate
import unnamed.MapStateListener
import unnamed.OrderSharedViewModel
import unnamed.PaymentOrderUi
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import unnamed.UiUtils

class OrderInfoFragment : BaseBindingFragment<FragmentOrderInfoBinding>(FragmentOrderInfoBinding::inflate),
    OrderInfoView, MapStateListener, ExpandableLayout.OnExpansionUpdateListener {
    @InjectPresenter
    lateinit var presenter: OrderInfoPresenter

    private var layoutManager: GridLayoutManager? = null
    private lateinit var orderId: String

    private val adapter = GroupieAdapter()

    /**
     * Only CheckItem taps are handled: a receipt without a URL just logs a check_request event
     * with exists set to no, and one with a URL is opened through the presenter.
     */
    private val itemClickListener = OnItemClickListener { item, _ ->
        when (item) {
            is CheckItem -> {
                if (item.getCheckUrl() == null) {
                    presenter.trackEvent(
                        "check_request",
                        "check_id", item.getCheckId(),
                        "exists", "no"
                    )
                }

                item.getCheckUrl()?.let {
                    presenter.openCheckUrl(it, item.getCheckId())
                }
            }
        }
    }

    override fun interceptBackPress(): Boolean {
        return true
    }

    override fun setProgressVisible(visible: Boolean) {
        setProgressShown(visible)
    }

    /**
     * Rotates the arrow with the expansion progress, so a fraction of 0.5 gives 90 degrees and
     * full expansion gives 180.
     */
    override fun onExpansionUpdate(expansionFraction: Float, state: Int) = with(binding) {
        imageView1.rotation = (expansionFraction * 180)
    }

    @ProvidePresenter
    fun providePresenter(): OrderInfoPresenter {
        return presenter
    }

    fun onStatusChanged(status: String?, code: Int?) = Unit

    /**
     * Errors are only logged; nothing is shown to the user here.
     */
    override fun showErrorApi(message: String?, code: Int?) {
        Timber.e(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the bundle has no order id, and newInstance always puts one. When
            // arguments are null, orderId stays unset and later reads of it throw.
            orderId = it.getString(ARG_ORDER_ID)!!
            presenter.loadOrderInfo(orderId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.constraintLayout.setOnClickListener { onExpandToggle(binding, it) }
        binding.expandableLayout.setOnExpansionUpdateListener(this)

        adapter.setOnItemClickListener(itemClickListener)
        // Twelve spans let each Groupie item take its width as a share of a row through the
        // adapter's span size lookup.
        adapter.setSpanCount(12)
        this.layoutManager = GridLayoutManager(context, adapter.getSpanCount()).apply {
            spanSizeLookup = adapter.getSpanSizeLookup()
        }
        binding.recyclerView.also {
            it.layoutManager = layoutManager!!
            it.adapter = adapter
        }
    }

    private fun onExpandToggle(binding: FragmentOrderInfoBinding, view: View) {
        if (binding.expandableLayout.isExpanded) {
            // The event reports the state before the toggle, so yes means the block was expanded
            // and is now being collapsed.
            presenter.trackEvent("history_detail", "order_id", orderId, "is_expanded", "yes")
            (binding.expandableLayout.collapse())
        } else {
            presenter.trackEvent("history_detail", "order_id", orderId, "is_expanded", "no")
            (binding.expandableLayout.expand())
        }
    }

    /**
     * Scoped to the activity, so the rent list is shared with other fragments of the same
     * activity.
     */
    private val viewModel: OrderSharedViewModel by activityViewModels()

    override fun toolbarItem(): ToolbarItem {
        return ToolbarItem("", TopBarIcon.CLOSE, null)
    }

    @Skip
    override fun showLoadError(message: String?) {
        super<OrderInfoView>.showLoadError(message)
    }

    @AddToEndSingle
    override fun showNotification(message: String?, code: Int?, hint: String?) {
        super<OrderInfoView>.showNotification(message, code, hint)
    }

    override fun showOrderInfo(infoUIEntity: PaymentOrderUi): Unit = with(binding) {
        UiUtils.setVisibleOrInvisible(scrollView, true)

        textView4.text = getString(R.string.replacment) + " " + infoUIEntity.getOrderNumber()
        textView3.text = infoUIEntity.getTitleOrderCreate()
        textView5.text = infoUIEntity.getMessagePayments()

        // A missing status falls back to the undefined-status string.
        if (infoUIEntity.getStatusText() == null) {
            textView1.text = getString(R.string.order_status_undefined)
        } else {
            textView1.text = infoUIEntity.getStatusText()
        }

        // The first draw passes no timer, so until the rent list emits, the charge block depends
        // only on whether the order is fully paid.
        updateTimers(infoUIEntity)
        // Collection runs only while the view is resumed and restarts on each resume. Each
        // emission picks the timer whose idOrder equals this order id, which must parse as an Int
        // or toInt throws.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.rentList.collect {
                    val timerItem = it.firstOrNull { it.idOrder == orderId.toInt() }
                    updateTimers(infoUIEntity, timerItem)
                }
            }
        }

        textView7.text = infoUIEntity.getDetailsStarted().getPlaceName()
        textView9.text = infoUIEntity.getDetailsStarted().getDate()
        textView6.text = infoUIEntity.getDetailsStarted().getAddress()
        textView8.text = infoUIEntity.getDetailsStarted().getTime()

        // The finish block is made visible only when finish details exist; otherwise its
        // visibility stays as the layout sets it.
        infoUIEntity.getDetailsFinished()?.let { finished ->
            UiUtils.setVisibleOrInvisible(linearLayout3, true)

            textView10.text = finished.getPlaceName()
            textView13.text = finished.getDate()
            textView11.text = finished.getAddress()
            textView12.text = finished.getTime()
        }
    }

    private fun updateTimers(
        infoUIEntity: PaymentOrderUi,
        timerItem: TimerUiEntity? = null,
    ) = with(binding) {
        // Без доступной подписки условия бесплатного использования показываются только для полностью оплаченного заказа
        if (timerItem == null || timerItem.partnersSubscriptionData == null || !timerItem.partnersSubscriptionData!!.isAvailable()) {
            // A null fullyPaid counts as not paid, so the charged amount is shown.
            if (infoUIEntity.getFullyPaid() == true) {
                linearLayout2.visibility = View.GONE
                textView18.text = getString(R.string.subscription_condition_free)
            } else {
                linearLayout2.visibility = View.VISIBLE
                textView18.text = infoUIEntity.getTotalCharged()
            }
        } else {
            linearLayout2.visibility = View.GONE
            textView18.text = getString(R.string.subscription_condition_free)
        }

        if (infoUIEntity.getTransactionUi().isNotEmpty()) {
            UiUtils.setVisibleOrInvisible(divider, true)

            // Clearing before adding keeps repeated calls from the flow from stacking duplicate
            // sections; with no transactions the adapter is left as it is.
            if (adapter.itemCount > 0) {
                adapter.clear()
                adapter.notifyDataSetChanged()
            }

            val transactions = Section(ClickableAdapterDelegate())
            for (item in infoUIEntity.getTransactionUi()) {
                // Null transactions are skipped.
                if (item != null) {
                    transactions.add(
                        CheckItem(
                            item.getDescription(),
                            item.getCheckId(),
                            item.getCheckUrl()
                        )
                    )
                }
            }
            adapter.add(transactions)
        }
    }

    companion object {
        private const val ARG_ORDER_ID = "order_id"

        /**
         * Создаёт новый экземпляр фрагмента
         *
         * @param param1 Идентификатор заказа
         *
         * @return Созданный фрагмент
         */
        fun newInstance(param1: String): OrderInfoFragment {
            // The id is stored under ARG_ORDER_ID and read back in onCreate.
            return OrderInfoFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_ORDER_ID, param1)
                arguments = bundle
            }
        }
    }
}
