package unnamed

import ru.sytetor.android.R
import ru.sytetor.android.presentation.timer.entity.TimerUiEntity

/**
 * A rent card from the order's timer, the subscription the order was paid by (if any) and the
 * order colour from the socket (a missing colour takes the app's default rent colour).
 */
class RentUiModelMapper(private val resourcesManager: ResourceProvider) {

    fun map(timer: TimerUiEntity, subscription: MenuSubscriptionUiEntity?, color: String?): RentUiModel {
        val paidBySubscription = timer.isPaidBySubscription == true
        val limits = RentLimits(
            text = if (timer.easyReturn != false) resourcesManager.getString(R.string.can_return) else null,
            subtitle = timer.orderDate ?: timer.paidDate,
            colorRes = if (paidBySubscription) R.color.green_sytetor else R.color.paidTextColor,
        )
        return RentUiModel(
            id = timer.idOrder,
            orderNumber = timer.idOrder,
            title = timer.serialNumber ?: timer.idOrder.toString(),
            color = color?.takeIf { it.isNotBlank() } ?: DEFAULT_COLOR,
            status = timer.statusOrder,
            machineTypes = timer.machineTypes.map { MachineType(it) },
            isSubscription = timer.wasSubscriptionUsed,
            isPaidBySubscription = timer.isPaidBySubscription,
            subscription = if (paidBySubscription) subscription else null,
            partnersSubscription = timer.partnersSubscriptionData,
            limits = limits,
            paidDate = timer.paidDate,
        )
    }

    private companion object {
        const val DEFAULT_COLOR = "#FF6200EE"
    }
}
