package unnamed

import androidx.recyclerview.widget.DiffUtil
import ru.sytetor.android.presentation.subscription.partners.model.PartnersSubscriptionSocketUiEntity

/**
 * One active rent as a card on the map (RentAdapter): built by RentUiModelMapper from the order's
 * timer, the user's subscription and the order colour.
 */
data class RentUiModel(
    val id: Int,
    val orderNumber: Int,
    val title: String,
    val color: String,
    val status: String?,
    val machineTypes: List<MachineType>,
    val isSubscription: Boolean?,
    val isPaidBySubscription: Boolean?,
    val subscription: MenuSubscriptionUiEntity?,
    val partnersSubscription: PartnersSubscriptionSocketUiEntity?,
    val limits: RentLimits?,
    val paidDate: String? = null,
) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<RentUiModel>() {
            override fun areItemsTheSame(oldItem: RentUiModel, newItem: RentUiModel): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: RentUiModel, newItem: RentUiModel): Boolean =
                oldItem == newItem
        }
    }
}
