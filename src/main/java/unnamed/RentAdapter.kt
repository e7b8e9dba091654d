/*
 * Shows rents as cards, each bound from a RentUiModel by a RentViewHolder that the adapter creates
 * with the shared view model and the two click callbacks. The adapter measures the screen width
 * once when it is constructed. It makes cards narrower than the screen when there is more than one
 * rent, and sets the first card's tint from the item count. When the count crosses one,
 * onCurrentListChanged rebinds every card. Each holder colors its card from the model's color
 * string, then takes one of three binding paths: subscription, partner subscription, or default
 * limits with a cumulative amount looked up through the view model.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import ru.sytetor.android.R
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs

class RentAdapter(
    windowManager: WindowManager,
    private val orderSharedViewModel: OrderSharedViewModel,
    private val onMoreClicked: (RentUiModel) -> Unit,
    private val onReturnClicked: (RentUiModel) -> Unit,
) : ListAdapter<RentUiModel, RentViewHolder>(RentUiModel.diffCallback) {

    /**
     * Computed once, so it stays fixed for the adapter's lifetime. Below API R it reads the
     * display size. From R on it takes the window bounds width, where abs keeps it positive
     * whichever side is larger: left 0 and right 1080 give 1080.
     */
    private val screenWidth: Int = run {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            point.x
        } else {
            val metrics = windowManager.currentWindowMetrics
            abs(metrics.bounds.left - metrics.bounds.right)
        }
    }

    override fun onBindViewHolder(holder: RentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // With several rents each card is narrower than the screen so the next one peeks in
        if (itemCount != 1) {
            // With a 1080 px screen this gives 1080 / 1.1 = 981.8, truncated to 981 px.
            params.width = (screenWidth / 1.1).toInt()
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        holder.itemView.layoutParams = params

        // Only the first position gets its tint set here. More than one item enables the model's
        // own color; a single item gets the purple500 resource color instead.
        if (position == 0) {
            holder.setTintEnabled(itemCount > 1)
        }
    }

    // Width and the first card's tint depend on the count, but DiffUtil rebinds only changed rents:
    // all are bound again when the count goes from one to several or back.
    override fun onCurrentListChanged(previousList: List<RentUiModel>, currentList: List<RentUiModel>) {
        // The two comparisons differ only when one list has exactly one item and the other does
        // not. For example, going from 1 to 3 items rebinds all 3, while going from 2 to 3 items
        // rebinds nothing extra.
        if ((previousList.size == 1) != (currentList.size == 1)) notifyItemRangeChanged(0, currentList.size)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rent, parent, false)
        return RentViewHolder(
            itemView = view,
            orderSharedViewModel = orderSharedViewModel,
            onMoreClicked = onMoreClicked,
            onReturnClicked = onReturnClicked
        )
    }
}

class RentViewHolder(
    itemView: View,
    private val orderSharedViewModel: OrderSharedViewModel,
    private val onMoreClicked: (RentUiModel) -> Unit,
    private val onReturnClicked: (RentUiModel) -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set on every bind and read by setTintEnabled. Before the first bind it is null, and
     * setTintEnabled then returns without changing anything.
     */
    var rentUiModel: RentUiModel? = null
        private set

    private val context: Context = itemView.context
    private val titleText: TextView = itemView.requireViewById(R.id.itemRentTitle)
    private val titleContainer: FrameLayout = itemView.requireViewById(R.id.itemRentTitleContainer)
    private val statusText: TextView = itemView.requireViewById(R.id.itemRentStatus)
    private val amountText: TextView = itemView.requireViewById(R.id.itemRentTotalAmount)
    private val dateText: TextView = itemView.requireViewById(R.id.itemRentOverdueDate)
    private val moreButton: LinearLayout = itemView.requireViewById(R.id.itemRentMore)
    private val returnButton: LinearLayout = itemView.requireViewById(R.id.itemRentReturn)
    private val cardLayout: LinearLayout = itemView.requireViewById(R.id.itemRentLayout)
    /**
     * Nullable lookup: in a layout without this id, setTintEnabled has nothing to tint.
     */
    private val tintLayout: FrameLayout? = itemView.findViewById(R.id.itemRentTitleTintLayout)
    private val iconView: ImageView = itemView.requireViewById(R.id.itemRentTitleIcon)
    private val priceText: TextView = itemView.requireViewById(R.id.itemRentTotalMoneyCount)
    private val activeBackground = GradientDrawable()
    private val tintBackground = GradientDrawable()
    /**
     * Prints up to two decimals with no trailing zeros and always a dot separator: 12.5 gives
     * "12.5", 3.456 gives "3.46" and 7.0 gives "7".
     */
    private val amountFormat = DecimalFormat(
        "0.##",
        DecimalFormatSymbols().apply {
            decimalSeparator = '.'
        }
    )

    fun bind(uiModel: RentUiModel) {
        rentUiModel = uiModel
        // parseColor throws IllegalArgumentException on a string it cannot parse. The tint uses
        // the same color at alpha 20 of 255, about 8% opacity.
        val textColor = Color.parseColor(uiModel.color)
        val textColorState = ColorStateList.valueOf(textColor)
        val tintColor = ColorUtils.setAlphaComponent(textColor, 20)
        val tintColorState = ColorStateList.valueOf(tintColor)

        tintBackground.setColor(tintColorState)
        activeBackground.setColor(textColorState)
        activeBackground.cornerRadius = DimensUtils.dpToPx(11).toFloat()
        titleText.text = uiModel.title
        titleContainer.background = activeBackground
        titleText.text = UiUtils.fromHtml(uiModel.title)
        priceText.setTextColor(textColorState)
        iconView.setColorFilter(textColor)

        val drawable = cardLayout.background
        drawable.setTint(tintColor)

        // isSubscription is tested first, so a model that also has an available partner
        // subscription takes bindActive. Comparing the nullable values with true sends null to the
        // next branch.
        when {
            uiModel.isSubscription == true -> bindActive(uiModel)
            uiModel.partnersSubscription?.isAvailable == true -> bindSubscription(uiModel)
            else -> bindDefault(uiModel)
        }
    }

    /**
     * Applies the first card's tint state that onBindViewHolder chooses from the item count, using
     * the model stored by the last bind.
     */
    fun setTintEnabled(isEnabled: Boolean) {
        val uiModel = rentUiModel ?: return
        val tintList = if (isEnabled) {
            ColorStateList.valueOf(Color.parseColor(uiModel.color))
        } else {
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.purple500))
        }
        tintLayout?.backgroundTintList = tintList
    }

    private fun bindActive(uiModel: RentUiModel) {
        // Shows a zero amount followed by the currency found for the subscription's currency code,
        // or the uah string when none is found.
        amountText.text = "${0}${Currency2.fromIsoCode(uiModel.subscription?.currency.toString()) ?: context.getString(R.string.uah)}"
        dateText.text = uiModel.subscription?.title
        // Listeners are set again on each bind because a recycled holder would otherwise keep
        // calling back with the model it showed before.
        moreButton.setOnClickListener { onMoreClicked.invoke(uiModel) }
        statusText.text = context.getString(R.string.can_return)
        statusText.setTextColor(ContextCompat.getColor(context, R.color.paidTextColor))
        returnButton.setOnClickListener { onReturnClicked.invoke(uiModel) }
    }

    private fun bindSubscription(uiModel: RentUiModel) {
        amountText.text = "${0}${context.getString(R.string.uah)}"
        dateText.text = uiModel.partnersSubscription?.partner ?: ""
        statusText.text = context.getString(R.string.can_return)
        statusText.setTextColor(ContextCompat.getColor(context, R.color.paidTextColor))
        moreButton.setOnClickListener { onMoreClicked.invoke(uiModel) }
        returnButton.setOnClickListener { onReturnClicked.invoke(uiModel) }
    }

    private fun bindDefault(uiModel: RentUiModel) {
        val rentLimits = uiModel.limits
        val iconStatusColor = rentLimits?.colorRes
        statusText.text = rentLimits?.text
        // Uses the limits' color resource when present, otherwise paidTextColor.
        statusText.setTextColor(ContextCompat.getColor(context, iconStatusColor ?: R.color.paidTextColor))
        statusText.text = rentLimits?.text
        // Uses the cumulative amount of the socket found for this rent, or 0.0 when there is no
        // socket. The currency comes from that socket's zone, with an empty zone when there is no
        // socket.
        val amount = orderSharedViewModel.findSocket(uiModel)?.cumulativeAmount ?: 0.0
        amountText.text = context.getString(
            R.string.total_per_rent,
            amountFormat.format(amount),
            Currency2.fromZone(orderSharedViewModel.findSocket(uiModel)?.zone ?: "").localizedName(context),
        )
        dateText.text = context.getString(R.string.rent_overdue_date, rentLimits?.subtitle)
        moreButton.setOnClickListener { onMoreClicked.invoke(uiModel) }
        returnButton.setOnClickListener { onReturnClicked.invoke(uiModel) }
    }
}
