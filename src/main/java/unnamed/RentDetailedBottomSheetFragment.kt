/*
 * Shows a bottom-sheet dialog with the details of one rental: timer title and status, accumulated
 * charge, order id, serial number, payment date and time, and links to support, rent details and a
 * banner screen. newInstance packs every input into the arguments bundle, and most properties read
 * that bundle again on each access. onViewCreated first fills the views from the passed
 * TimerUiEntity. Two coroutines then collect the shared view model's orders and timers while the
 * view is resumed, and overwrite the same views for the matching order. The plan field is written
 * by the orders collector and read by buildTimerTitle, so the plan message stays empty until an
 * order has arrived.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import java.util.Calendar
import ru.sytetor.android.R
import ru.sytetor.android.databinding.LayoutRentBigBinding
import ru.sytetor.android.network.response.location.id.Plan
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import ru.sytetor.android.presentation.timer.entity.TimerUiEntity
import unnamed.VisibilityAnimations.show

class RentDetailedBottomSheetFragment :
    BaseBindingDialogFragment<LayoutRentBigBinding>
        (LayoutRentBigBinding::inflate) {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var router: ScreenNavigator
    lateinit var bannerFactory: NativeBannerFactory
    private val rentViewModel by activityViewModels<OrderSharedViewModel>()
    private val socketViewModel by activityViewModels<SessionViewModel>()
    private var behavior: BottomSheetBehavior<View>? = null

    /**
     * Set only by the orders collector; while it is null, the default branch of buildTimerTitle
     * writes an empty string into text8.
     */
    private var plan: Plan? = null
    /**
     * Each access reads the arguments bundle again; a missing key gives null, while a value of
     * another type would throw on the cast.
     */
    private val orderId: Int?
            get() = requireArguments().get(RentArgumentKeys.orderIdKey()) as Int?
    private val currencySymbol: String?
            get() = requireArguments().get(RentArgumentKeys.currencySymbolKey()) as String?
    private val amount: Double?
            get() = requireArguments().get(RentArgumentKeys.amountKey()) as Double?

    private val priceText: String?
            get() = requireArguments().get(RentArgumentKeys.priceTextKey()) as String?
    private val durationText: String?
            get() = requireArguments().get(RentArgumentKeys.durationTextKey()) as String?

    private val timerEntity: TimerUiEntity
            get() = requireArguments().get(RentArgumentKeys.timerEntityKey()) as TimerUiEntity
    /**
     * Stored through FragmentArguments under its own key rather than in the bundleOf call, with
     * false passed as the default.
     */
    private var isPaidBySubscriptionValue: Boolean
            by FragmentArguments.booleanArgument(this, RentArgumentKeys.paidBySubscriptionKey(), false)

    companion object {
        fun newInstance(
            timerUiEntity: TimerUiEntity,
            amount: Double?,
            idOrder: Int?,
            currencySymbol: String?,
            isPaidBySubscription: Boolean,
            priceText: String?,
            durationText: String?
        ) = RentDetailedBottomSheetFragment().apply {
            // timerUiEntity must be present, because the timerEntity getter casts to a non-null
            // type and throws otherwise.
            arguments = bundleOf(
                RentArgumentKeys.timerEntityKey() to timerUiEntity,
                RentArgumentKeys.amountKey() to amount,
                RentArgumentKeys.orderIdKey() to idOrder,
                RentArgumentKeys.currencySymbolKey() to currencySymbol,
                RentArgumentKeys.priceTextKey() to priceText,
                RentArgumentKeys.durationTextKey() to durationText
            )
            // Assigned after the bundle exists, through the delegate instead of as one of the
            // bundleOf pairs.
            isPaidBySubscriptionValue = isPaidBySubscription
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The design_bottom_sheet view is looked up only once the dialog is shown.
            setOnShowListener { configureBottomSheet(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view leaves the resumed state and restarts when it
            // resumes.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                rentViewModel.orders.collect { orders ->
                    val order = orders.firstOrNull { it.id == timerEntity.idOrder } ?: return@collect
                    // Without a subscription this shows the order's cumulativeAmount formatted,
                    // followed by the currency symbol, and a null cumulativeAmount throws here;
                    // with a subscription it is always "0" and the symbol.
                    binding.text15.text = if (!isPaidBySubscriptionValue) order.cumulativeAmount!!.formatPrice() + currencySymbol else "0 $currencySymbol"
                    plan = order.plan
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Timers are matched by idOrder; an emission with no match is skipped, so the
                // previous texts remain.
                rentViewModel.timers.collect { timers ->
                    val timer = timers.firstOrNull { it.idOrder == timerEntity.idOrder } ?: return@collect

                    binding.text1.text = buildTimerTitle(timer)
                    updateTimerViews(timer)
                }
            }
        }

        // Filled from the argument entity first, so the views hold content before either flow
        // emits.
        binding.text1.text = buildTimerTitle(timerEntity)
        updateTimerViews(timerEntity)

        // An initial value that the orders collector replaces once a matching order arrives.
        binding.text15.text =
            if (!isPaidBySubscriptionValue) {
                // requireNotNull throws IllegalArgumentException if no order id was passed.
                requireNotNull(orderId).toString() + getString(R.string.slash_price_max)
            } else {
                "0 $currencySymbol"
            }

        binding.firstLayout.setOnClickListener { SupportBottomDialogFragment.newInstance().show(parentFragmentManager, "RentDetailedBottomSheetFragment") }
        binding.firstCard.setOnClickListener { dismiss() }
        binding.text16.text = timerEntity.idOrder.toString()
        binding.text13.text = timerEntity.serialNumber

        // The amount card appears only when no priceText was given and amount is not null; text10
        // then holds the amount_0 string, a space, the formatted amount and the symbol.
        if (priceText == null) {
            amount?.let { a ->
                binding.apply {
                    secondCard.show()
                    text10.text = "${getString(R.string.amount_0)} ${a.formatPrice()}$currencySymbol"
                }
            }
        }

        // paidDate must be non-null and parseable by DateParser, otherwise a NullPointerException
        // is thrown.
        val dateFormat = DateParser.parse(timerEntity.paidDate!!)!!.time

        val calendar = Calendar.getInstance()
        calendar.time = dateFormat

        // The day comes from Calendar, but hour, minute, month and year use the Date getters; both
        // read the default time zone.
        val date = calendar.get(Calendar.DAY_OF_MONTH)
        // %02d zero-pads, so hour 7 and minute 5 give "07:05".
        val hour = String.format("%02d", dateFormat.hours)
        val minute = String.format("%02d", dateFormat.minutes)
        val time = "$hour:$minute"

        // Date.getMonth is zero-based (0 is January), and that index is passed to monthName
        // unchanged.
        val month = DateParser.monthName(resources, dateFormat.month)
        // Date.getYear counts from 1900, so 1900 is added back.
        val year = dateFormat.year + 1900
        val payDate = "$date $month $year"

        binding.text5.text = time
        binding.text3.text = payDate
        binding.text12.setOnClickListener { router.pushScreen(RentDetailsScreen(timerEntity.idOrder.toString())) }
        binding.secondCard.setOnClickListener { router.pushScreen(BannerScreen(bannerFactory.create())) }
    }

    /**
     * Returns the text for text1 and, as a side effect, sets text8. The branches are checked in
     * order: an available partner subscription, then a used subscription, then the default. In the
     * used-subscription branch, a null easyReturn leaves text8 unchanged and returns null.
     */
    private fun buildTimerTitle(timer: TimerUiEntity): String? {
        return when {
            timer.partnersSubscriptionData?.isAvailable == true -> {
                timer.partnersSubscriptionData?.let {
                    binding.text8.text = formatDurationQuantity(
                        quantity = it.chargersAvailable,
                        partner = it.partner!!,
                        time = it.dateExpiredAt!!,
                        count = it.chargersAll
                    )
                }
                // When no chargers remain, a positive easyReturn gives the easy overplay text with
                // durationText; zero or null gives the overplay text with the lowercased orderCap.
                if (timer.partnersSubscriptionData?.chargersAvailable == 0) {
                    if ((timer.easyReturn?.toInt() ?: 0) > 0) {
                        getString(R.string.rent_marker_overplay_easy, durationText)
                    } else {
                        getString(R.string.rent_marker_overplay, timer.extraData?.orderCap?.lowercase())

                    }
                } else {
                    // While chargers remain, the partner name itself is the title.
                    timer.partnersSubscriptionData?.partner
                }
            }
            timer.wasSubscriptionUsed == true -> {
                timer.easyReturn?.let {
                    binding.text8.text = priceText
                    // easyReturn 0 shows the overplay text with orderRemaining; any other value
                    // shows durationText.
                    if (it.toInt() == 0) getString(R.string.rent_marker_overplay, timer.extraData?.orderRemaining?.lowercase()) else durationText
                }
            }
            else -> {
                binding.text8.text = plan?.let { AppUtils.formatPlanMessagesLowercase(requireContext(), it) } ?: ""
                getString(R.string.rent_marker_overplay, timer.extraData?.orderRemaining?.lowercase())
            }
        }
    }

    /**
     * quantity selects the plural form and is also passed as a format argument, after partner and
     * time and before count, so the plural string's placeholders must follow that order.
     */
    private fun formatDurationQuantity(quantity: Int, partner: String, time: String, count: Int): String {
        return resources.getQuantityString(R.plurals.short_paid_charge_from_days, quantity, partner, time, quantity, count)
    }

    /**
     * The sheet opens fully expanded and, when dragged down, hides without stopping at the
     * collapsed height.
     */
    private fun configureBottomSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetInternal = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheetInternal?.let {
            behavior = BottomSheetBehavior.from(it)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.skipCollapsed = true
        }
    }

    /**
     * Uses the same branch order as buildTimerTitle but sets text9 and its colour. With a used
     * subscription and a null easyReturn, text9 becomes null and keeps its colour. In the default
     * branch, the colour changes only when extraData is present.
     */
    private fun updateTimerViews(timer: TimerUiEntity) {
        binding.text9.text = when {
            timer.partnersSubscriptionData?.isAvailable == true -> {
                binding.text9.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_sytetor))
                if (timer.partnersSubscriptionData?.chargersAvailable == 0)
                    getString(R.string.over_timer_subscribe_title_payed, timer.partnersSubscriptionData?.partner)
                else
                    getString(R.string.timer_subscribe_title)
            }
            timer.wasSubscriptionUsed == true -> {
                timer.easyReturn?.let {
                    binding.text9.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_sytetor))
                    if (it.toInt() == 0) getString(R.string.over_timer_subscribe_title_payed, durationText) else getString(R.string.timer_subscribe_title)
                }
            }
            else -> {
                // The colour resource comes from extraData itself instead of the fixed green used
                // by the other branches.
                timer.extraData?.let { binding.text9.setTextColor(ContextCompat.getColor(requireContext(), it.color)) }
                timer.extraData?.orderCap
            }
        }
    }
}
