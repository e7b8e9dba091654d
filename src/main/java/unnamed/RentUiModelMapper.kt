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
            limits = limits(timer),
            paidDate = timer.paidDate,
        )
    }

    /** The rent's limits: whether it can be returned, and until when (the server's date, for display). */
    fun limits(timer: TimerUiEntity): RentLimits = RentLimits(
        text = if (timer.easyReturn != false) resourcesManager.getString(R.string.can_return) else null,
        subtitle = DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd.MM HH:mm", timer.orderDate ?: timer.paidDate),
        colorRes = if (timer.isPaidBySubscription == true) R.color.green_sytetor else R.color.paidTextColor,
    )

    private companion object {
        const val DEFAULT_COLOR = "#FF6200EE"
    }
}
